// Stand-in for the tween engine's manager: advances the started tweens and timelines.
package h0;

import java.util.ArrayList;

public class h_2 {

	final ArrayList<a_2<?>> running = new ArrayList<>();

	/** Advances all by the given seconds; completed ones are dropped. */
	public void d(float seconds) {
		for (int i = 0; i < running.size(); i++)
			running.get(i).u(seconds);
		running.removeIf(t -> t.finished);
	}

	/** Stops the tweens (and timelines) of that target. */
	public void c(Object target) {
		running.removeIf(t -> t.has(target));
	}

	/** Stops all. */
	public void b() {
		running.clear();
	}
}
