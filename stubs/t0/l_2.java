// Stand-in for the engine's PNG writer: writes the pixmap (first row on top) with javax.imageio.
package t0;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import javax.imageio.ImageIO;

public class l_2 {
	public static void b(s0.a_2 file, k_2 pixmap) {
		BufferedImage img = new BufferedImage(pixmap.w, pixmap.h, BufferedImage.TYPE_INT_ARGB);
		ByteBuffer b = pixmap.W();
		// Reads every pixmap as four bytes per pixel, red, green, blue, alpha, whatever its
		// format.
		for (int i = 0; i < pixmap.w * pixmap.h; i++) {
			int o = i * 4;
			img.setRGB(i % pixmap.w, i / pixmap.w, (b.get(o + 3) & 255) << 24 | (b.get(o) & 255) << 16 | (b.get(o + 1) & 255) << 8 | b.get(o + 2) & 255);
		}
		try (OutputStream out = file.write()) {
			ImageIO.write(img, "png", out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
