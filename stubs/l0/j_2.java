// Stand-in for the engine's graphics: the game view's size in pixels.
package l0;

public class j_2 {
	public int w, h;

	public int getWidth() {
		return w;
	}

	public int getHeight() {
		return h;
	}
}
