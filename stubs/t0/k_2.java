// Stand-in for the engine's pixmap: RGBA bytes read back from the GL device's last cleared frame.
package t0;

import java.nio.ByteBuffer;

public class k_2 {
	final int w, h;
	final ByteBuffer p;

	k_2(int w, int h) {
		this.w = w;
		this.h = h;
		p = ByteBuffer.allocate(w * h * 4);
	}

	/**
	 * Every pixel inside the cleared frame takes the one clear colour here, while the engine reads
	 * back what was drawn.
	 */
	public static k_2 m(int x, int y, int w, int h) {
		k_2 r = new k_2(w, h);
		f_2 gl = l0.i_2.f;
		if (gl.frame == null) return r;
		for (int j = 0; j < h; j++)
			for (int i = 0; i < w; i++)
				if (x + i >= 0 && x + i < gl.frameW && y + j >= 0 && y + j < gl.frameH) r.p.put((j * w + i) * 4, gl.frame);
		return r;
	}

	public ByteBuffer W() {
		return p;
	}

	public void a() {
	}
}
