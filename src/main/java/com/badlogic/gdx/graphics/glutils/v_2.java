/*
 * Keeps interleaved vertex floats in a direct byte buffer with a float view, one GL array buffer
 * and one vertex array object. g binds the VAO, redoes attribute enabling and pointers only when
 * the locations differ from those cached at the last setup, and uploads the data if it is dirty.
 * Because the VAO holds the setup, h only unbinds it. D copies floats in and uploads at once while
 * bound. a frees the GL buffer, the byte buffer and the VAO, while e recreates the buffer and VAO
 * after context loss and forces a re-upload.
 */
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
	final t0.r_2 attributes;
	/** float view of the byte buffer */
	final FloatBuffer buffer;
	/** the vertex data */
	final ByteBuffer byteBuffer;
	/** whether the byte buffer is freed on dispose */
	final boolean ownsBuffer;
	/** the OpenGL buffer handle (34962 = GL_ARRAY_BUFFER) */
	int bufferHandle;
	/** the vertex array object handle, -1 if none */
	int vaoHandle = -1;
	/** the OpenGL usage hint */
	final int usage;
	/** the attribute locations of the last setup */
	m1.k_2 cachedLocations = new m1.k_2();
	/** shared buffer to pass handles to OpenGL */
	final static IntBuffer tmpHandle = BufferUtils.j(1);
	/** whether the data changed since the last upload */
	boolean isDirty = false;
	/** whether the vertex data is bound */
	boolean isBound = false;

	/** Constructs new interleaved vertex data
	 * 
	 * @param isStatic whether the vertex data is static
	 * @param numVertices the maximum number of vertices
	 * @param attributes the vertex attributes */
	public v_2 (boolean isStatic, int numVertices, t0.r_2 attributes) {
		this.attributes = attributes;

		// The byte buffer is allocated here and ownsBuffer is set, so a() frees it through
		// BufferUtils.e.
		byteBuffer = BufferUtils.k(this.attributes.c * numVertices);
		buffer = byteBuffer.asFloatBuffer();
		ownsBuffer = true;
		// Flipping the fresh buffers sets the limits to 0, so i() reports 0 vertices until data
		// arrives.
		buffer.flip();
		byteBuffer.flip();
		// Only a handle is generated here; its storage is first given by the full upload in
		// bindData or bufferChanged.
		bufferHandle = l0.i_2.g.u();
		usage = isStatic ? 35044 : 35048; // GL_STATIC_DRAW : GL_DYNAMIC_DRAW
		createVAO();
	}

	/** Sets up the vertex attributes again unless the cached locations still match. */
	private void bindAttributes (q_2 shader, int[] locations) {
		// An empty cache, as on the first bind, forces a full setup.
		boolean stillValid = cachedLocations.b != 0;
		int numAttributes = attributes.size();
		if (stillValid) {
			if (locations == null) {
				for (int i = 0; stillValid && i < numAttributes; i++) {
					t0.q_2 attribute = attributes.u(i);
					int location = shader.X(attribute.f);
					// The loop stops at the first location that differs from the cached one.
					stillValid = location == cachedLocations.f(i);
				}
			} else {
				// An explicit array must also have exactly the cached number of entries.
				stillValid = locations.length == cachedLocations.b;
				for (int i = 0; stillValid && i < numAttributes; i++) {
					int location = locations[i];
					stillValid = location == cachedLocations.f(i);
				}
			}
		}

		// For example, the first bind finds the cache empty and sets everything up; a second bind
		// with the same shader matches every entry and makes no attribute calls; a shader that
		// places an attribute elsewhere mismatches, so the old locations are disabled and the
		// cache is refilled.
		if (!stillValid) {
			// The array buffer is bound before the pointers are set so that i0 refers to this
			// buffer's data.
			l0.i_2.f.h0(34962, bufferHandle);
			// Runs before the cache is cleared because unbindAttributes reads the old locations
			// from it.
			unbindAttributes(shader);
			cachedLocations.d();

			for (int i = 0; i < numAttributes; i++) {
				t0.q_2 attribute = attributes.u(i);
				// Negative locations are cached as well, so cache indices stay aligned with
				// attribute indices for the next comparison.
				cachedLocations.a((locations == null) ? shader.X(attribute.f) : locations[i]);
				int location = cachedLocations.f(i);
				if (location < 0) continue;
				shader.M(location);
				shader.i0(location, attribute.b, attribute.d, attribute.c, this.attributes.c,
					attribute.e);
			}
		}
	}

	/** Disables the cached vertex attributes. */
	private void unbindAttributes (q_2 shaderProgram) {
		// With nothing cached there is nothing to disable.
		if (cachedLocations.b == 0) return;

		int numAttributes = attributes.size();
		for (int i = 0; i < numAttributes; i++) {
			int location = cachedLocations.f(i);
			if (location < 0) continue;
			shaderProgram.A(location);
		}
	}

	/** Uploads the data if it changed. */
	private void bindData (t0.f_2 gl) {
		if (isDirty) {
			// The buffer is bound here explicitly because attribute setup, which also binds it,
			// may have been skipped on this bind.
			gl.h0(34962, bufferHandle);
			// Byte limit from float limit: 15 floats become 60 bytes.
			byteBuffer.limit(buffer.limit() << 2);
			gl.O(34962, byteBuffer.limit(), byteBuffer, usage);
			isDirty = false;
		}
	}

	/** Uploads the data right away if the vertex data is bound. */
	private void bufferChanged () {
		if (isBound) {
			t0.f_2 gl = l0.i_2.g;
			gl.h0(34962, bufferHandle);
			// Uploads the whole current range rather than a part of it.
			gl.O(34962, byteBuffer.limit(), byteBuffer, usage);
			isDirty = false;
		}
	}

	/** Creates the vertex array object. */
	private void createVAO () {
		// The shared one-slot buffer is cleared so the generated id lands at index 0 and get()
		// reads it back; reusing it avoids allocating a buffer on each call.
		tmpHandle.clear();
		l0.i_2.h.N(1, tmpHandle);
		vaoHandle = tmpHandle.get();
	}

	/** Deletes the vertex array object. */
	private void deleteVAO () {
		// The -1 guard makes a second delete do nothing.
		if (vaoHandle != -1) {
			tmpHandle.clear();
			tmpHandle.put(vaoHandle);
			tmpHandle.flip();
			l0.i_2.h.A(1, tmpHandle);
			vaoHandle = -1;
		}
	}

	@Override
	public void D (float[] vertices, int offset, int count) {
		isDirty = true;
		BufferUtils.d(vertices, byteBuffer, count, offset);
		buffer.position(0);
		// The float view's position and limit are set by hand after the bulk copy through the byte
		// buffer, so the limit covers count floats.
		buffer.limit(count);
		bufferChanged();
	}

	@Override
	public t0.r_2 Q () {
		return attributes;
	}

	@Override
	public int i () {
		return buffer.limit() * 4 / attributes.c;
	}

	@Override
	public void a () {
		t0.f_2 gl = l0.i_2.h;
		gl.h0(34962, 0);
		gl.y(bufferHandle);
		bufferHandle = 0;
		// The byte buffer is freed only because this instance allocated it; the instance holds no
		// usable data afterwards.
		if (ownsBuffer) BufferUtils.e(byteBuffer);
		deleteVAO();
	}

	@Override
	public void e () {
		// New buffer and VAO handles; the dirty flag makes the next g upload the data again.
		bufferHandle = l0.i_2.h.u();
		createVAO();
		isDirty = true;
	}

	@Override
	public FloatBuffer f () {
		isDirty = true;
		return buffer;
	}

	@Override
	public void g (q_2 shader, int[] locations) {
		t0.g_2 gl = l0.i_2.h;

		// The VAO is bound first so the attribute setup done in bindAttributes is recorded into
		// it.
		gl.R(vaoHandle);
		bindAttributes(shader, locations);
		bindData(gl);

		isBound = true;
	}

	@Override
	public void h (q_2 shader, int[] locations) {
		t0.g_2 gl = l0.i_2.h;

		// Attribute state stays inside the VAO, which is what lets the next bind skip setup when
		// locations still match.
		gl.R(0);
		isBound = false;
	}
}
