// Stand-in for the engine's GL device (plain: draws nothing, keeps the clear colour, the cleared frame and buffers).
package t0;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class f_2 {
	public float[] clearColour = new float[4];
	// RGBA of the last clear of the colour buffer, and the frame size then (null: never cleared)
	public byte[] frame;
	public int frameW, frameH;
	// buffer id -> its bytes; the bound array buffer (0: none)
	public final Map<Integer, byte[]> buffers = new HashMap<>();
	public int bound;
	int next = 1;

	public void d(float r, float g, float b, float a) {
		clearColour = new float[] {r, g, b, a};
	}

	/**
	 * A colour clear is kept as one RGBA value for the whole frame and nothing is drawn, while the
	 * engine's GL clears the real framebuffer.
	 */
	public void f0(int mask) {
		if ((mask & 16384) == 0) return;
		frameW = l0.i_2.b.getWidth();
		frameH = l0.i_2.b.getHeight();
		frame = new byte[4];
		for (int i = 0; i < 4; i++) frame[i] = (byte) Math.round(Math.min(1, Math.max(0, clearColour[i])) * 255);
	}

	public int u() {
		buffers.put(next, new byte[0]);
		return next++;
	}

	public void h0(int target, int id) {
		bound = id;
	}

	public void O(int target, int size, Buffer data, int usage) {
		byte[] bytes = new byte[size];
		if (data != null) ((ByteBuffer) data).duplicate().get(bytes);
		buffers.put(bound, bytes);
	}

	public void I(int target, int offset, int size, Buffer data) {
		((ByteBuffer) data).duplicate().get(buffers.get(bound), offset, size);
	}

	public void y(int id) {
		buffers.remove(id);
		if (bound == id) bound = 0;
	}
}
