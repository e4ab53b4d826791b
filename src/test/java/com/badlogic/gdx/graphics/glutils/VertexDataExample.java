/*
 * main takes the vertex floats from the arguments or from two default vertices, and builds a copy
 * with the six-float groups in reverse order. It then points the three l0.i_2 GL fields at one
 * shared gl object and runs the same sequence on a u_2 and a v_2 that share the two attributes.
 * run loads, binds and prints, loads the reversed data while bound, calls h, e and g, and finally
 * calls a and reports whether the last bound id is still held.
 */
package com.badlogic.gdx.graphics.glutils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

/**
 * An example of the vertex data (not a test): puts the vertices of the arguments, six floats each (x, y, r, g, b, a),
 * into a u_2 and then a v_2 on the GL stand-in, and prints what the GL holds after each step.
 */
public class VertexDataExample {

	static final t0.g_2 gl = new t0.g_2();

	public static void main(String[] args) {
		float[] vertices = { 0, 0, 1, 0, 0, 1, 100, 0, 0, 1, 0, 1 };
		// Each argument is one float. With 8 arguments, for example, the vertex count is 8 / 6 =
		// 1; the reversal loop skips the partial group, so reversed[0..1] stay 0 and
		// reversed[2..7] hold floats 0 to 5.
		if (args.length > 0) {
			vertices = new float[args.length];
			for (int i = 0; i < args.length; i++)
				vertices[i] = Float.parseFloat(args[i]);
		}
		float[] reversed = new float[vertices.length];
		// Group i is copied to position length − 6 − i. With the defaults, floats 0–5 land at 6–11
		// and floats 6–11 at 0–5.
		for (int i = 0; i + 6 <= vertices.length; i += 6)
			System.arraycopy(vertices, i, reversed, vertices.length - 6 - i, 6);
		// All three fields must point at gl before any vertex data is built, because every
		// printout reads its state back from gl.
		l0.i_2.f = l0.i_2.g = l0.i_2.h = gl;
		t0.r_2 attributes = new t0.r_2(new t0.q_2(2, "a_position"), new t0.q_2(4, "a_color"));
		run(new u_2(false, vertices.length / 6, attributes), vertices, reversed);
		run(new v_2(false, vertices.length / 6, attributes), vertices, reversed);
	}

	static void run(w_2 data, float[] vertices, float[] reversed) {
		String name = data.getClass().getSimpleName();
		q_2 shader = new q_2("a_position", "a_color");
		data.D(vertices, 0, vertices.length);
		data.g(shader, null);
		System.out.println(name + ": " + data.i() + " vertices; buffer " + buffer());
		for (int i = 0; i < data.Q().size(); i++) {
			String alias = data.Q().u(i).f;
			System.out.println(name + ": " + alias + " at location " + shader.X(alias) + ", pointer {size, type, normalize, stride, offset} "
					+ Arrays.toString(shader.pointers.get(shader.X(alias))));
		}
		data.D(reversed, 0, reversed.length);
		System.out.println(name + ": reversed while bound; buffer " + buffer());
		data.h(shader, null);
		data.e();
		data.g(shader, null);
		System.out.println(name + ": recreated; buffer " + buffer());
		// The id is read before a() so it can still be looked up afterwards.
		int id = gl.bound;
		data.a();
		System.out.println(name + ": disposed; the GL holds buffer " + id + ": " + gl.buffers.containsKey(id));
	}

	/** The bound buffer's id and floats. */
	static String buffer() {
		// The bytes are read in native order, four bytes to a float, the same order
		// VertexDataTest's bytes helper writes.
		float[] floats = new float[gl.buffers.get(gl.bound).length / 4];
		ByteBuffer.wrap(gl.buffers.get(gl.bound)).order(ByteOrder.nativeOrder()).asFloatBuffer().get(floats);
		return gl.bound + " holds " + Arrays.toString(floats);
	}
}
