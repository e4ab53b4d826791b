// Stand-in for the engine's game base: hands the application's events to the current screen.
package l0;

public abstract class h_2 implements b_2 {
	public q_2 screen;

	public void g(q_2 next) {
		if (screen != null)
			screen.f();
		screen = next;
		if (next != null) {
			next.a();
			next.d(i_2.b.getWidth(), i_2.b.getHeight());
			android.util.Log.i("Game", "screen " + next.getClass().getName());
		}
	}

	public void d(int width, int height) {
		if (screen != null)
			screen.d(width, height);
	}

	public void f(float delta) {
		if (screen != null)
			screen.e(delta);
	}

	public void b() {
		if (screen != null)
			screen.b();
	}

	public void c() {
		if (screen != null)
			screen.c();
	}

	public void a() {
		if (screen != null)
			screen.f();
	}
}
