// Stand-in for the engine's vertex attributes: sets each attribute's byte offset; c is bytes per vertex.
package t0;

public class r_2 {
	final q_2[] a;
	public final int c;

	public r_2(q_2... attributes) {
		a = attributes;
		int off = 0;
		for (q_2 q : a) {
			q.e = off;
			off += q.b * 4;
		}
		c = off;
	}

	public int size() {
		return a.length;
	}

	public q_2 u(int i) {
		return a[i];
	}
}
