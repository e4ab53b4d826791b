// Stand-in for the engine's circle: centre, radius and overlap test.
package g1;

public class b_2 {
	public float x, y, r;

	public void c(float r) {
		this.r = r;
	}

	public void b(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public boolean a(b_2 o) {
		float dx = x - o.x, dy = y - o.y, s = r + o.r;
		return dx * dx + dy * dy < s * s;
	}
}
