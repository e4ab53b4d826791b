// Stand-in for the engine's drawable of a texture region.
package l1;

public class n_2 {

	public final u0.m_2 a;

	public n_2(u0.m_2 region) {
		a = region;
	}
}
