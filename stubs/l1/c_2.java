// Stand-in for the engine's click listener.
package l1;

public interface c_2 {
	/** A tap was made on the actor, at x, y local to it. */
	void l(j1.f_2 event, float x, float y);
}
