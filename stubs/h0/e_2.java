// Stand-in for the tween engine's accessor: reads and writes a target's tweened values.
package h0;

public interface e_2<T> {
	/** Reads the values of that type into values; returns their count. */
	int a(T target, int type, float[] values);

	void b(T target, int type, float[] values);
}
