// Stand-in for the tween engine's cubic easing curves.
package i0;

public class b_2 {
	/** Cubic in: slow, then speeding up. */
	public static final c_2 a = p -> p * p * p;
}
