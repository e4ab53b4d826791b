// Stand-in for the engine's input processor (x, y in pixels, y from the top).
package l0;

public interface l_2 {
	void touchDown(int x, int y);

	void touchUp(int x, int y);
}
