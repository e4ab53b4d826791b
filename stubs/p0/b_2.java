// Stand-in for the engine's sound (plain: logs each play, plays nothing).
package p0;

public class b_2 {
	public final String name;

	public b_2(String name) {
		this.name = name;
	}

	public void u(float volume) {
		android.util.Log.i("Audio", "sound " + name + " volume " + volume);
	}
}
