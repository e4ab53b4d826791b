// Stand-in for the engine's loader of FreeType font generators.
package com.badlogic.gdx.graphics.g2d.freetype;

public class b_2 implements m0.n_2 {
	final o0.a_2 resolver;

	public b_2(o0.a_2 resolver) {
		this.resolver = resolver;
	}

	public Object a(String path, Object parameter) throws Exception {
		return new a_2(resolver.a(path));
	}
}
