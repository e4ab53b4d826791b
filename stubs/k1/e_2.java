// Stand-in for the engine's image button: sized by its up image; a tap calls its listeners (draws nothing).
package k1;

import l1.n_2;

public class e_2 extends j1.b_2 {

	private final c_2 cell = new c_2();

	public e_2(n_2 up) {
		this(up, null, null);
	}

	public e_2(n_2 up, n_2 down) {
		this(up, down, null);
	}

	public e_2(n_2 up, n_2 down, n_2 checked) {
		w = up.a.b();
		h = up.a.c();
	}

	/**
	 * The style and checked state are dropped here, while the engine keeps both.
	 */
	public void b1(a_2 s) {
	}

	public void Z0(boolean c) {
	}

	/** The cell of the button's image. */
	public c_2 d1() {
		return cell;
	}

	/** Button style: images up (p), checked (t). */
	public static class a_2 {
		public n_2 p, t;
	}
}
