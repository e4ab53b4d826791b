// Stand-in for the engine's colour: red, green, blue, alpha in a, b, c, d.
package t0;

public class b_2 {
	public static final b_2 g = new b_2(1, 1, 1, 1);
	public float a, b, c, d;

	public b_2(float r, float g, float b, float a) {
		this.a = r;
		this.b = g;
		this.c = b;
		this.d = a;
	}
}
