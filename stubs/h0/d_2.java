// Stand-in for the tween engine's tween: moves one value of a target through its registered accessor.
package h0;

import java.util.HashMap;

public class d_2 extends a_2<d_2> {

	private static final HashMap<Class<?>, e_2<?>> accessors = new HashMap<>();

	private final Object target;
	private final int type;
	private final float duration;
	/**
	 * Only one value is tweened here, while the engine tweens every value the accessor returns.
	 */
	private final float[] value = new float[1];
	private float from, to, time, repeatDelay;
	private int repeats;
	private boolean yoyo, backwards, started;
	/**
	 * The engine's tweens default to quadratic in-out easing, not linear.
	 */
	private i0.c_2 easing = p -> p; // linear unless E sets another

	private d_2(Object target, int type, float duration) {
		this.target = target;
		this.type = type;
		this.duration = duration;
	}

	/** Registers an accessor for a class and its subclasses. */
	public static void H(Class<?> c, e_2<?> accessor) {
		accessors.put(c, accessor);
	}

	/** A tween that sets the value at once. */
	public static d_2 I(Object target, int type) {
		return new d_2(target, type, 0);
	}

	/** A tween that animates the value over the given seconds. */
	public static d_2 M(Object target, int type, float seconds) {
		return new d_2(target, type, seconds);
	}

	public d_2 K(float v) {
		to = v;
		return this;
	}

	public d_2 E(i0.c_2 e) {
		easing = e;
		return this;
	}

	/** Repeats count more times (-1: for ever) after delay seconds each. */
	public d_2 s(int count, float delay) {
		repeats = count;
		repeatDelay = delay;
		return this;
	}

	/** Like s, but every other run goes back. */
	public d_2 t(int count, float delay) {
		yoyo = true;
		return s(count, delay);
	}

	@SuppressWarnings("unchecked")
	private e_2<Object> accessor() {
		for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass())
			if (accessors.containsKey(c))
				return (e_2<Object>) accessors.get(c);
		throw new IllegalStateException("No accessor for " + target.getClass());
	}

	@Override
	float u(float dt) {
		e_2<Object> acc = accessor();
		if (!started) {
			// the start value is read when the tween starts running
			started = true;
			acc.a(target, type, value);
			from = value[0];
		}
		time += dt;
		while (time >= 0) { // below 0: waiting out a repeat delay
			boolean over = time >= duration;
			float p = over ? 1 : time / duration;
			value[0] = from + (to - from) * easing.a(backwards ? 1 - p : p);
			acc.b(target, type, value);
			if (!over)
				break;
			if (repeats == 0 || duration + repeatDelay <= 0)
				return complete(time - duration);
			if (repeats > 0)
				repeats--;
			time -= duration + repeatDelay;
			backwards = yoyo && !backwards;
		}
		return -1;
	}

	@Override
	boolean has(Object t) {
		return target == t;
	}
}
