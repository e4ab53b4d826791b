package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.utils.BufferUtils;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

/** This implementation of {@link w_2} uses a nio {@link FloatBuffer} to store the vertex data in an OpenGL array buffer
 * (34962 = GL_ARRAY_BUFFER). Changed data is uploaded when the buffer is bound, or right away by
 * {@link #D(float[], int, int)} while the buffer is bound.
 **/
public class u_2 implements w_2 {

	/** the vertex attributes */
	final t0.r_2 b;
	/** float view of the byte buffer */
	final FloatBuffer c;
	/** the vertex data */
	final ByteBuffer d;
	/** the OpenGL buffer handle */
	int e;
	/** whether vertices are copied in bulk */
	final boolean f;
	/** whether the data changed since the last upload */
	boolean h = false;
	/** whether the buffer is bound */
	boolean i = false;
	/** the OpenGL usage hint */
	final int g;

	/** Constructs new interleaved vertex data
	 * 
	 * @param isStatic whether the vertex data is static
	 * @param numVertices the maximum number of vertices
	 * @param attributes the vertex attributes */
	public u_2 (boolean isStatic, int numVertices, t0.r_2 attributes) {
		this.b = attributes;
		d = BufferUtils.h(this.b.c * numVertices);
		f = true;
		g = isStatic ? 35044 : 35048; // GL_STATIC_DRAW : GL_DYNAMIC_DRAW
		c = d.asFloatBuffer();
		e = o();
		c.flip();
		d.flip();
	}

	/** Uploads the data right away if the buffer is bound. */
	private void m () {
		if (i) {
			l0.i_2.g.I(34962, 0, d.limit(), d);
			h = false;
		}
	}

	/** Creates the buffer object with room for the whole data. */
	private int o () {
		int result = l0.i_2.g.u();
		l0.i_2.g.h0(34962, result);
		l0.i_2.g.O(34962, d.capacity(), null, g);
		l0.i_2.g.h0(34962, 0);
		return result;
	}

	@Override
	public void D (float[] vertices, int offset, int count) {
		h = true;
		if (f) {
			BufferUtils.d(vertices, d, count, offset);
			c.position(0);
			c.limit(count);
		} else {
			c.clear();
			c.put(vertices, offset, count);
			c.flip();
			d.position(0);
			d.limit(c.limit() << 2);
		}

		m();
	}

	@Override
	public t0.r_2 Q () {
		return b;
	}

	@Override
	public void a () {
		t0.f_2 gl = l0.i_2.g;
		gl.h0(34962, 0);
		gl.y(e);
		e = 0;
	}

	@Override
	public void e () {
		e = o();
		h = true;
	}

	@Override
	public FloatBuffer f () {
		h = true;
		return c;
	}

	@Override
	public void g (q_2 shader, int[] locations) {
		t0.f_2 gl = l0.i_2.g;

		gl.h0(34962, e);

		if (h) {
			d.limit(c.limit() << 2);
			gl.O(34962, d.limit(), d, g);
			h = false;
		}

		int numAttributes = b.size();
		if (locations == null) {
			for (int i = 0; i < numAttributes; i++) {
				t0.q_2 attribute = b.u(i);
				int location = shader.X(attribute.f);
				if (location < 0) continue;
				shader.M(location);
				shader.i0(location, attribute.b, attribute.d, attribute.c, b.c,
					attribute.e);
			}
		} else {
			for (int i = 0; i < numAttributes; i++) {
				t0.q_2 attribute = b.u(i);
				int location = locations[i];
				if (location < 0) continue;
				shader.M(location);
				shader.i0(location, attribute.b, attribute.d, attribute.c, b.c,
					attribute.e);
			}
		}

		i = true;
	}

	@Override
	public void h (q_2 shader, int[] locations) {
		t0.f_2 gl = l0.i_2.g;

		int numAttributes = b.size();
		if (locations == null) {
			for (int i = 0; i < numAttributes; i++) {
				shader.I(b.u(i).f);
			}
		} else {
			for (int i = 0; i < numAttributes; i++) {
				int location = locations[i];
				if (location < 0) continue;
				shader.A(location);
			}
		}
		gl.h0(34962, 0);
		i = false;
	}

	@Override
	public int i () {
		return c.limit() * 4 / b.c;
	}

}
