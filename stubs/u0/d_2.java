// Stand-in for the engine's text layout: measures text with java.awt metrics (b width, c ascent).
package u0;

import java.awt.font.FontRenderContext;

public class d_2 {
	static final FontRenderContext FRC = new FontRenderContext(null, true, true);
	public float b, c;

	public void d(b_2 font, String text) {
		b = (float) font.font.getStringBounds(text, FRC).getWidth();
		c = font.font.getLineMetrics(text, FRC).getAscent();
	}
}
