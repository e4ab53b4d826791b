// Stand-in for the engine's sprite (plain: keeps its size, bottom, x scale and colour, draws nothing).
package u0;

public class j_2 {
	public float bottom, width, height, scaleX = 1;
	public final t0.b_2 colour = new t0.b_2(1, 1, 1, 1);

	public j_2(m_2 region) {
		N(region.b(), region.c());
		H();
	}

	public float v() {
		return width;
	}

	public float q() {
		return height;
	}

	public void N(float w, float h) {
		width = w;
		height = h;
	}

	public void H() {
	}

	/**
	 * Only the bottom is kept here, while the engine's sprite moves its x and y so that its centre
	 * lands on the point.
	 */
	public void D(float x, float y) {
		bottom = y - height / 2;
	}

	public float x() {
		return bottom;
	}

	public void o(k_2 batch) {
	}

	public void L(float s) {
		M(s, s);
	}

	public void M(float sx, float sy) {
		scaleX = sx;
	}

	public float t() {
		return scaleX;
	}

	public void y(float degrees) {
	}

	public t0.b_2 p() {
		return colour;
	}

	public void E(float r, float g, float b, float a) {
		colour.a = r;
		colour.b = g;
		colour.c = b;
		colour.d = a;
	}

	public void B(float alpha) {
		colour.d = alpha;
	}
}
