// Stand-in for the engine's image actor of a texture (draws nothing).
package k1;

public class d_2 extends j1.b_2 {

	public d_2(t0.m_2 texture) {
		w = texture.getWidth();
		h = texture.getHeight();
	}

	/**
	 * The scale is not kept here, unlike in the engine's actor.
	 */
	public void Y(float s) {
	}
}
