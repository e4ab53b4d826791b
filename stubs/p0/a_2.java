// Stand-in for the engine's music (plain: keeps its state and logs, plays nothing).
package p0;

import android.util.Log;

public class a_2 {
	public final String name;
	public boolean playing;

	public a_2(String name) {
		this.name = name;
	}

	public void z() {
		playing = true;
		Log.i("Audio", "play " + name);
	}

	public void b() {
		if (playing)
			Log.i("Audio", "pause " + name);
		playing = false;
	}

	public void d() {
		playing = false;
		Log.i("Audio", "stop " + name);
	}

	/**
	 * Looping is ignored here, while the engine's music starts the track again at its end.
	 */
	public void k(boolean looping) {
	}

	public void O(float volume) {
		Log.i("Audio", "volume " + volume + " " + name);
	}
}
