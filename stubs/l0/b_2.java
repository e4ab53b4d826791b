// Stand-in for the engine's application listener (pause b, resume c and resize d as in the screen, l0.q_2).
package l0;

public interface b_2 {
	void e(); // create

	void d(int width, int height); // resize

	void f(float delta); // render

	void b(); // pause

	void c(); // resume

	void a(); // dispose
}
