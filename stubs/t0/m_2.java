// Stand-in for the engine's texture (plain: keeps its size, holds no pixels).
package t0;

import java.io.DataInputStream;
import java.io.IOException;

public class m_2 {
	public enum b_2 { Linear }

	final int width, height;

	public m_2(int width, int height) {
		this.width = width;
		this.height = height;
	}

	// Reads the size from the PNG header (IHDR width and height at bytes 16..23).
	public static m_2 a(s0.a_2 file) throws IOException {
		try (DataInputStream in = new DataInputStream(file.read())) {
			in.skipNBytes(16);
			return new m_2(in.readInt(), in.readInt());
		}
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	/**
	 * The filters are ignored here, while the engine's texture hands them to GL.
	 */
	public void M(b_2 min, b_2 mag) {
	}
}
