// Stand-in for the engine's stage actor: bounds, touchable state and click listeners.
package j1;

import java.util.ArrayList;

public class b_2 {

	public float x, y, w, h;
	public i_2 touchable = i_2.enabled;
	private final ArrayList<l1.c_2> listeners = new ArrayList<>();

	public float F() {
		return w;
	}

	public float v() {
		return h;
	}

	public void W(float x, float y) {
		this.x = x;
		this.y = y;
	}

	/** Places the actor with its centre at x, y (align 1, the only one used). */
	public void X(float x, float y, int align) {
		// Any align is taken as centre here, while the engine places the actor by the point the
		// align names.
		W(x - w / 2, y - h / 2);
	}

	public void b0(i_2 t) {
		touchable = t;
	}

	public boolean j(l1.c_2 listener) {
		return listeners.add(listener);
	}

	boolean hit(float px, float py) {
		return touchable == i_2.enabled && px >= x && px < x + w && py >= y && py < y + h;
	}

	/** A tap at x, y local to the actor: calls the click listeners. */
	protected void tap(f_2 event, float lx, float ly) {
		for (l1.c_2 l : listeners)
			l.l(event, lx, ly);
	}
}
