// Stand-in for the tween engine's base of tweens and timelines.
package h0;

public abstract class a_2<T> {

	/** Callback type for a completed tween or timeline. */
	public static final int COMPLETE = 8;

	private f_2 callback;
	boolean finished;

	/** Starts it on the manager. */
	@SuppressWarnings("unchecked")
	public T x(h_2 manager) {
		manager.running.add(this);
		return (T) this;
	}

	/** Sets the callback called when it completes. */
	@SuppressWarnings("unchecked")
	public T v(f_2 cb) {
		callback = cb;
		return (T) this;
	}

	/** Runs it for dt seconds; returns the time left over once it has completed, or -1 while running. */
	abstract float u(float dt);

	abstract boolean has(Object target);

	float complete(float left) {
		finished = true;
		if (callback != null)
			callback.a(COMPLETE, this);
		return left;
	}
}
