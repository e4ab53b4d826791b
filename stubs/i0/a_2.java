// Stand-in for the tween engine's quadratic easing curves.
package i0;

public class a_2 {
	/** Quadratic out: fast, then slowing down. */
	public static final c_2 b = p -> p * (2 - p);
}
