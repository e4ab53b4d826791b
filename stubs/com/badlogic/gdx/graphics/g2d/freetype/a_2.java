// Stand-in for the engine's FreeType font generator: reads the .ttf with java.awt.Font.
package com.badlogic.gdx.graphics.g2d.freetype;

import java.awt.Font;
import java.io.InputStream;

public class a_2 {
	final Font font;

	public a_2(s0.a_2 file) throws Exception {
		try (InputStream in = file.read()) {
			font = Font.createFont(Font.TRUETYPE_FONT, in);
		}
	}

	// Makes a font at the parameter's pixel size.
	public u0.b_2 a(d_2 parameter) {
		return new u0.b_2(font.deriveFont((float) parameter.a));
	}

	// Generator parameter: a is the pixel size.
	public static class d_2 {
		public int a = 16;
	}
}
