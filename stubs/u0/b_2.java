// Stand-in for the engine's bitmap font: a java.awt.Font at the pixel size (drawing does nothing).
package u0;

public class b_2 {
	public final java.awt.Font font;
	final m_2 region = new m_2(new t0.m_2(1, 1), 1, 1);

	public b_2(java.awt.Font font) {
		this.font = font;
	}

	/**
	 * The colour is dropped here, while the engine's font tints later text with it.
	 */
	public void H(t0.b_2 color) {
	}

	public void m(k_2 batch, d_2 layout, float x, float y) {
	}

	public m_2 y() {
		return region;
	}
}
