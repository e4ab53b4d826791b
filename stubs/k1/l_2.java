// Stand-in for the engine's skin over a texture atlas: hands out its regions as drawables.
package k1;

public class l_2 {

	private final u0.l_2 atlas;

	public l_2(u0.l_2 atlas) {
		this.atlas = atlas;
	}

	public l1.n_2 y(String name) {
		u0.m_2 region = atlas.p(name);
		if (region == null)
			throw new IllegalArgumentException("No region: " + name);
		return new l1.n_2(region);
	}
}
