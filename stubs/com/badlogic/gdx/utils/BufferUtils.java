// Stand-in for the engine's buffer helpers: direct native-order buffers and float copies.
package com.badlogic.gdx.utils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

public class BufferUtils {
	public static ByteBuffer h(int bytes) {
		return ByteBuffer.allocateDirect(bytes).order(ByteOrder.nativeOrder());
	}

	// "unsafe" buffer of the engine; here a plain direct one that e() has nothing to free for
	public static ByteBuffer k(int bytes) {
		return h(bytes);
	}

	public static void e(ByteBuffer buffer) {
	}

	public static IntBuffer j(int n) {
		return h(n * 4).asIntBuffer();
	}

	public static void d(float[] src, Buffer dst, int count, int offset) {
		if (dst instanceof ByteBuffer b) {
			b.clear();
			b.asFloatBuffer().put(src, offset, count);
			b.limit(count * 4);
		} else if (dst instanceof FloatBuffer f) {
			f.clear();
			f.put(src, offset, count);
			f.limit(count);
		}
		dst.position(0);
	}
}
