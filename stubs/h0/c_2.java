// Stand-in for the tween engine's timeline: a sequence whose tweens run one after another.
package h0;

import java.util.ArrayList;

public class c_2 extends a_2<c_2> {

	private final ArrayList<a_2<?>> children = new ArrayList<>();
	private int current;

	/** A new sequence. */
	public static c_2 E() {
		return new c_2();
	}

	/** Appends a tween. */
	public c_2 G(a_2<?> child) {
		children.add(child);
		return this;
	}

	@Override
	float u(float dt) {
		for (; current < children.size(); current++) {
			dt = children.get(current).u(dt);
			if (dt < 0)
				return -1;
		}
		return complete(dt);
	}

	@Override
	boolean has(Object target) {
		for (a_2<?> c : children)
			if (c.has(target))
				return true;
		return false;
	}
}
