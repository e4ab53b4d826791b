// Stand-in for the engine's 2D vector: x in b, y in c.
package g1;

public class l_2 {
	public float b, c;

	public void a(float x, float y) {
		b = x;
		c = y;
	}
}
