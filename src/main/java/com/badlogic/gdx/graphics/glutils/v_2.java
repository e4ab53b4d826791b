package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.utils.BufferUtils;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

/** This implementation of {@link w_2} uses a nio {@link FloatBuffer} to store the vertex data, and an OpenGL vertex array
 * object that keeps the vertex attribute setup, so the setup is only redone when the attribute locations change.
 **/
public class v_2 implements w_2 {

	/** the vertex attributes */
	final t0.r_2 b;
	/** float view of the byte buffer */
	final FloatBuffer c;
	/** the vertex data */
	final ByteBuffer d;
	/** whether the byte buffer is freed on dispose */
	final boolean e;
	/** the OpenGL buffer handle (34962 = GL_ARRAY_BUFFER) */
	int f;
	/** the vertex array object handle, -1 if none */
	int j = -1;
	/** the OpenGL usage hint */
	final int g;
	/** the attribute locations of the last setup */
	m1.k_2 k = new m1.k_2();
	/** shared buffer to pass handles to OpenGL */
	final static IntBuffer l = BufferUtils.j(1);
	/** whether the data changed since the last upload */
	boolean h = false;
	/** whether the vertex data is bound */
	boolean i = false;

	/** Constructs new interleaved vertex data
	 * 
	 * @param isStatic whether the vertex data is static
	 * @param numVertices the maximum number of vertices
	 * @param attributes the vertex attributes */
	public v_2 (boolean isStatic, int numVertices, t0.r_2 attributes) {
		this.b = attributes;

		d = BufferUtils.k(this.b.c * numVertices);
		c = d.asFloatBuffer();
		e = true;
		c.flip();
		d.flip();
		f = l0.i_2.g.u();
		g = isStatic ? 35044 : 35048; // GL_STATIC_DRAW : GL_DYNAMIC_DRAW
		v();
	}

	/** Sets up the vertex attributes again unless the cached locations still match. */
	private void m (q_2 shader, int[] locations) {
		boolean stillValid = k.b != 0;
		int numAttributes = b.size();
		if (stillValid) {
			if (locations == null) {
				for (int i = 0; stillValid && i < numAttributes; i++) {
					t0.q_2 attribute = b.u(i);
					int location = shader.X(attribute.f);
					stillValid = location == k.f(i);
				}
			} else {
				stillValid = locations.length == k.b;
				for (int i = 0; stillValid && i < numAttributes; i++) {
					int location = locations[i];
					stillValid = location == k.f(i);
				}
			}
		}

		if (!stillValid) {
			l0.i_2.f.h0(34962, f);
			A(shader);
			k.d();

			for (int i = 0; i < numAttributes; i++) {
				t0.q_2 attribute = b.u(i);
				k.a((locations == null) ? shader.X(attribute.f) : locations[i]);
				int location = k.f(i);
				if (location < 0) continue;
				shader.M(location);
				shader.i0(location, attribute.b, attribute.d, attribute.c, this.b.c,
					attribute.e);
			}
		}
	}

	/** Disables the cached vertex attributes. */
	private void A (q_2 shaderProgram) {
		if (k.b == 0) return;

		int numAttributes = b.size();
		for (int i = 0; i < numAttributes; i++) {
			int location = k.f(i);
			if (location < 0) continue;
			shaderProgram.A(location);
		}
	}

	/** Uploads the data if it changed. */
	private void o (t0.f_2 gl) {
		if (h) {
			gl.h0(34962, f);
			d.limit(c.limit() << 2);
			gl.O(34962, d.limit(), d, g);
			h = false;
		}
	}

	/** Uploads the data right away if the vertex data is bound. */
	private void p () {
		if (i) {
			t0.f_2 gl = l0.i_2.g;
			gl.h0(34962, f);
			gl.O(34962, d.limit(), d, g);
			h = false;
		}
	}

	/** Creates the vertex array object. */
	private void v () {
		l.clear();
		l0.i_2.h.N(1, l);
		j = l.get();
	}

	/** Deletes the vertex array object. */
	private void y () {
		if (j != -1) {
			l.clear();
			l.put(j);
			l.flip();
			l0.i_2.h.A(1, l);
			j = -1;
		}
	}

	@Override
	public void D (float[] vertices, int offset, int count) {
		h = true;
		BufferUtils.d(vertices, d, count, offset);
		c.position(0);
		c.limit(count);
		p();
	}

	@Override
	public t0.r_2 Q () {
		return b;
	}

	@Override
	public int i () {
		return c.limit() * 4 / b.c;
	}

	@Override
	public void a () {
		t0.f_2 gl = l0.i_2.h;
		gl.h0(34962, 0);
		gl.y(f);
		f = 0;
		if (e) BufferUtils.e(d);
		y();
	}

	@Override
	public void e () {
		f = l0.i_2.h.u();
		v();
		h = true;
	}

	@Override
	public FloatBuffer f () {
		h = true;
		return c;
	}

	@Override
	public void g (q_2 shader, int[] locations) {
		t0.g_2 gl = l0.i_2.h;

		gl.R(j);
		m(shader, locations);
		o(gl);

		i = true;
	}

	@Override
	public void h (q_2 shader, int[] locations) {
		t0.g_2 gl = l0.i_2.h;

		gl.R(0);
		i = false;
	}
}
