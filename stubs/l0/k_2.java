// Stand-in for the engine's input: touch and back-key state set by the Android backend.
package l0;

public class k_2 {
	public boolean down, back, catchBack;
	public int x, y;
	public l_2 processor;

	public boolean c() {
		return down;
	}

	public int d() {
		return x;
	}

	public int g() {
		return y;
	}

	/**
	 * Only the back key is reported here, while the engine reports any key that is held.
	 */
	public boolean f(int keycode) {
		return keycode == 4 && back;
	}

	public void b(l_2 processor) {
		this.processor = processor;
	}

	public void a(boolean catchBack) {
		this.catchBack = catchBack;
	}
}
