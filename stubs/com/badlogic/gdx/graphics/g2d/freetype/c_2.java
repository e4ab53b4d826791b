// Stand-in for the engine's FreeType font loader: loads the parameter's .ttf at its pixel size.
package com.badlogic.gdx.graphics.g2d.freetype;

public class c_2 implements m0.n_2 {
	final o0.a_2 resolver;

	public c_2(o0.a_2 resolver) {
		this.resolver = resolver;
	}

	public Object a(String path, Object parameter) throws Exception {
		a_2 p = (a_2) parameter;
		return new com.badlogic.gdx.graphics.g2d.freetype.a_2(resolver.a(p.b)).a(p.c);
	}

	// Font parameter: b the font file, c the generator parameter.
	public static class a_2 {
		public String b;
		public com.badlogic.gdx.graphics.g2d.freetype.a_2.d_2 c = new com.badlogic.gdx.graphics.g2d.freetype.a_2.d_2();
	}
}
