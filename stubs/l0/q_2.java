// Stand-in for the engine's screen.
package l0;

public interface q_2 {
	void a(); // show

	void b(); // pause

	void c(); // resume

	void d(int width, int height); // resize

	void e(float delta); // render

	void f(); // hide
}
