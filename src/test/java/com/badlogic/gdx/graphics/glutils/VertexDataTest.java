/*
 * JUnit checks of u_2 and v_2. Before each test, a fresh t0.g_2 is placed in all three l0.i_2 GL
 * fields, and the tests read its recorded buffers, bound ids, enabled locations and pointer
 * arrays. The shader lists a_color first, so the aliases resolve the opposite way to the attribute
 * order: a_color at location 0 and a_position at location 1.
 */
package com.badlogic.gdx.graphics.glutils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;

public class VertexDataTest {

	/**
	 * Twelve floats make two vertices of six floats, 48 bytes.
	 */
	static final float[] VERTICES = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12 };

	t0.g_2 gl;
	t0.r_2 attributes;
	q_2 shader;

	@Before
	public void setUp() {
		gl = new t0.g_2();
		l0.i_2.f = l0.i_2.g = l0.i_2.h = gl;
		// 2 + 4 floats: 24 bytes a vertex
		attributes = new t0.r_2(new t0.q_2(2, "a_position"), new t0.q_2(4, "a_color"));
		shader = new q_2("a_color", "a_position");
	}

	/**
	 * Writes the first count floats in native byte order, so the expected bytes can be compared
	 * directly with what gl recorded.
	 */
	static byte[] bytes(float[] floats, int count) {
		ByteBuffer buffer = ByteBuffer.allocate(count * 4).order(ByteOrder.nativeOrder());
		buffer.asFloatBuffer().put(floats, 0, count);
		return buffer.array();
	}

	void assertSetUpByAlias() {
		assertEquals(new HashSet<>(Arrays.asList(0, 1)), shader.enabled);
		// Each array reads {size, type, normalize, stride, offset}. Position has 2 components at
		// offset 0; colour has 4 components at offset 8, which is 2 floats × 4 bytes. Both use the
		// 24-byte stride.
		assertArrayEquals(new int[] { 2, 5126, 0, 24, 0 }, shader.pointers.get(1));
		assertArrayEquals(new int[] { 4, 5126, 0, 24, 8 }, shader.pointers.get(0));
	}

	@Test
	public void bufferObjectUploadsOnBindAndAtOnceWhileBound() {
		u_2 data = new u_2(false, 4, attributes);
		int id = data.bufferHandle;
		// Four vertices × 24 bytes = 96 bytes exist from construction, and loading two vertices
		// while unbound leaves that length as it is.
		assertEquals(96, gl.buffers.get(id).length);
		data.D(VERTICES, 0, 12);
		assertEquals(2, data.i());
		assertEquals(96, gl.buffers.get(id).length);

		data.g(shader, null);
		assertEquals(id, gl.bound);
		// Once bound, the buffer holds exactly the 48 bytes of the two loaded vertices.
		assertArrayEquals(bytes(VERTICES, 12), gl.buffers.get(id));
		assertSetUpByAlias();

		data.D(VERTICES, 6, 6);
		assertEquals(1, data.i());
		// While bound, loading just the second vertex puts its bytes, 24 to 47 of the full data,
		// at the start of the buffer straight away.
		assertArrayEquals(Arrays.copyOfRange(bytes(VERTICES, 12), 24, 48), Arrays.copyOf(gl.buffers.get(id), 24));

		data.h(shader, null);
		assertTrue(shader.enabled.isEmpty());
		assertEquals(0, gl.bound);

		// Given explicit locations, the -1 leaves colour out, so only location 5 is enabled and it
		// carries position.
		data.g(shader, new int[] { 5, -1 });
		assertEquals(new HashSet<>(Arrays.asList(5)), shader.enabled);
		assertArrayEquals(new int[] { 2, 5126, 0, 24, 0 }, shader.pointers.get(5));
		data.h(shader, new int[] { 5, -1 });
		assertTrue(shader.enabled.isEmpty());

		// a context loss: a new buffer, uploaded again on the next bind
		data.e();
		int recreated = data.bufferHandle;
		assertTrue(recreated != id);
		data.g(shader, null);
		// After e(), the next bind leaves the new buffer holding only the last loaded vertex, 24
		// bytes.
		assertArrayEquals(Arrays.copyOfRange(bytes(VERTICES, 12), 24, 48), gl.buffers.get(recreated));
		data.a();
		assertFalse(gl.buffers.containsKey(recreated));
	}

	@Test
	public void vertexArrayRedoesItsSetupOnlyWhenLocationsChange() {
		v_2 data = new v_2(true, 4, attributes);
		int array = data.vaoHandle;
		assertTrue(gl.arrays.contains(array));
		data.D(VERTICES, 0, 12);
		data.g(shader, null);
		assertEquals(array, gl.array);
		// Only the first 48 bytes are compared, so any extra length in the buffer is left open.
		assertArrayEquals(bytes(VERTICES, 12), Arrays.copyOf(gl.buffers.get(data.bufferHandle), 48));
		assertSetUpByAlias();
		data.h(shader, null);
		assertEquals(0, gl.array);

		// Clearing the recorded pointers and binding again with unchanged locations must record
		// none, so the setup is not repeated.
		shader.pointers.clear();
		data.g(shader, null);
		assertTrue(shader.pointers.isEmpty());
		data.D(VERTICES, 6, 6);
		assertArrayEquals(Arrays.copyOfRange(bytes(VERTICES, 12), 24, 48), gl.buffers.get(data.bufferHandle));
		data.h(shader, null);

		// New locations 3 and 4 do bring the setup back, with colour's pointer now at location 4.
		data.g(shader, new int[] { 3, 4 });
		assertEquals(new HashSet<>(Arrays.asList(3, 4)), shader.enabled);
		assertArrayEquals(new int[] { 4, 5126, 0, 24, 8 }, shader.pointers.get(4));

		int buffer = data.bufferHandle;
		data.e();
		int recreatedBuffer = data.bufferHandle, recreatedArray = data.vaoHandle;
		// After e(), both handles are new and the array is held by gl; after a(), neither handle
		// remains.
		assertTrue(gl.arrays.contains(recreatedArray) && recreatedArray != array && recreatedBuffer != buffer);
		data.a();
		assertFalse(gl.arrays.contains(recreatedArray));
		assertFalse(gl.buffers.containsKey(recreatedBuffer));
	}
}
