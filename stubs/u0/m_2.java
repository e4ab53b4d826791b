// Stand-in for the engine's texture region.
package u0;

public class m_2 {
	public final t0.m_2 texture;
	public final int width, height;

	/**
	 * Keeps no origin or texture coordinates, unlike the engine's region.
	 */
	public m_2(t0.m_2 texture, int width, int height) {
		this.texture = texture;
		this.width = width;
		this.height = height;
	}

	public int b() {
		return width;
	}

	public int c() {
		return height;
	}

	public t0.m_2 f() {
		return texture;
	}
}
