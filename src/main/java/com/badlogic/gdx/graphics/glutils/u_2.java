/*
 * Keeps interleaved vertex floats in a direct byte buffer with a float view over it, and mirrors
 * them into one GL array buffer object whose storage is reserved for the full capacity at
 * construction. D copies new floats in and marks the data dirty. g binds the buffer, uploads any
 * pending data, and enables and points each vertex attribute, while h disables them and unbinds.
 * While bound, D uploads at once; otherwise the upload waits for the next g. a deletes the GL
 * buffer and e creates a fresh one after context loss, forcing a re-upload.
 */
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
	final t0.r_2 attributes;
	/** float view of the byte buffer */
	final FloatBuffer buffer;
	/** the vertex data */
	final ByteBuffer byteBuffer;
	/** the OpenGL buffer handle */
	int bufferHandle;
	/** whether vertices are copied in bulk */
	final boolean bulkCopy;
	/** whether the data changed since the last upload */
	boolean isDirty = false;
	/** whether the buffer is bound */
	boolean isBound = false;
	/** the OpenGL usage hint */
	final int usage;

	/** Constructs new interleaved vertex data
	 * 
	 * @param isStatic whether the vertex data is static
	 * @param numVertices the maximum number of vertices
	 * @param attributes the vertex attributes */
	public u_2 (boolean isStatic, int numVertices, t0.r_2 attributes) {
		this.attributes = attributes;
		// The byte size is attributes.c times numVertices; the same attributes.c is passed as the
		// stride to i0 and is the divisor in i().
		byteBuffer = BufferUtils.h(this.attributes.c * numVertices);
		bulkCopy = true;
		usage = isStatic ? 35044 : 35048; // GL_STATIC_DRAW : GL_DYNAMIC_DRAW
		buffer = byteBuffer.asFloatBuffer();
		bufferHandle = createBufferObject();
		// Flipping the fresh buffers sets both limits to 0, so i() reports 0 vertices until data
		// is set.
		buffer.flip();
		byteBuffer.flip();
	}

	/** Uploads the data right away if the buffer is bound. */
	private void bufferChanged () {
		if (isBound) {
			// Writes byteBuffer.limit() bytes at offset 0 into the store reserved by
			// createBufferObject, which always fits because a limit never exceeds the capacity
			// used there.
			l0.i_2.g.I(34962, 0, byteBuffer.limit(), byteBuffer);
			isDirty = false;
		}
	}

	/** Creates the buffer object with room for the whole data. */
	private int createBufferObject () {
		int result = l0.i_2.g.u();
		l0.i_2.g.h0(34962, result);
		// Reserves the whole capacity with no data, so later partial writes of any size up to
		// capacity fit; the binding is then reset to 0.
		l0.i_2.g.O(34962, byteBuffer.capacity(), null, usage);
		l0.i_2.g.h0(34962, 0);
		return result;
	}

	@Override
	public void D (float[] vertices, int offset, int count) {
		isDirty = true;
		if (bulkCopy) {
			// The bulk copy writes through the byte buffer, and the float view keeps its own
			// position and limit, so they are set by hand to cover count floats; i() and g read
			// that float limit.
			BufferUtils.d(vertices, byteBuffer, count, offset);
			buffer.position(0);
			buffer.limit(count);
		} else {
			buffer.clear();
			buffer.put(vertices, offset, count);
			buffer.flip();
			byteBuffer.position(0);
			// Four bytes per float: count 15 gives a byte limit of 60.
			byteBuffer.limit(buffer.limit() << 2);
		}

		bufferChanged();
	}

	@Override
	public t0.r_2 Q () {
		return attributes;
	}

	@Override
	public void a () {
		t0.f_2 gl = l0.i_2.g;
		gl.h0(34962, 0);
		gl.y(bufferHandle);
		bufferHandle = 0;
	}

	@Override
	public void e () {
		bufferHandle = createBufferObject();
		isDirty = true;
	}

	@Override
	public FloatBuffer f () {
		isDirty = true;
		return buffer;
	}

	@Override
	public void g (q_2 shader, int[] locations) {
		t0.f_2 gl = l0.i_2.g;

		gl.h0(34962, bufferHandle);

		if (isDirty) {
			// Recomputed from the float limit because callers of f() may have written through the
			// float view; a limit of 15 floats uploads 60 bytes.
			byteBuffer.limit(buffer.limit() << 2);
			gl.O(34962, byteBuffer.limit(), byteBuffer, usage);
			isDirty = false;
		}

		int numAttributes = attributes.size();
		// With null locations every attribute's location is looked up by name on each bind.
		if (locations == null) {
			for (int i = 0; i < numAttributes; i++) {
				t0.q_2 attribute = attributes.u(i);
				int location = shader.X(attribute.f);
				// A negative location means the shader has no such attribute, so it is left alone.
				if (location < 0) continue;
				shader.M(location);
				shader.i0(location, attribute.b, attribute.d, attribute.c, attributes.c,
					attribute.e);
			}
		} else {
			for (int i = 0; i < numAttributes; i++) {
				t0.q_2 attribute = attributes.u(i);
				int location = locations[i];
				if (location < 0) continue;
				shader.M(location);
				shader.i0(location, attribute.b, attribute.d, attribute.c, attributes.c,
					attribute.e);
			}
		}

		// From now on D uploads immediately through bufferChanged.
		isBound = true;
	}

	@Override
	public void h (q_2 shader, int[] locations) {
		t0.f_2 gl = l0.i_2.g;

		int numAttributes = attributes.size();
		// The by-name path disables by name; an explicit array must hold at least
		// attributes.size() entries, and negative ones are skipped.
		if (locations == null) {
			for (int i = 0; i < numAttributes; i++) {
				shader.I(attributes.u(i).f);
			}
		} else {
			for (int i = 0; i < numAttributes; i++) {
				int location = locations[i];
				if (location < 0) continue;
				shader.A(location);
			}
		}
		gl.h0(34962, 0);
		isBound = false;
	}

	@Override
	public int i () {
		// Floats times 4 gives bytes, divided by the per-vertex byte size: 15 floats with
		// attributes.c of 20 gives 60 / 20 = 3 vertices.
		return buffer.limit() * 4 / attributes.c;
	}

}
