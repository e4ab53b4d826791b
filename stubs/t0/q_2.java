// Stand-in for the engine's vertex attribute: float components under a shader alias.
package t0;

public class q_2 {
	public final int b;
	public final boolean c = false;
	public final int d = 5126;
	public int e;
	public final String f;

	public q_2(int components, String alias) {
		b = components;
		f = alias;
	}
}
