// Stand-in for the engine's maths helpers: float cosine and sine of radians.
package g1;

public class f_2 {
	public static float a(float rad) {
		// This is exact, unlike the engine's table lookup.
		return (float) Math.cos(rad);
	}

	public static float g(float rad) {
		return (float) Math.sin(rad);
	}
}
