package com.badlogic.gdx.graphics.glutils;

import java.nio.FloatBuffer;

/**
 * Holds vertex data in a {@link FloatBuffer} and is responsible for correctly binding and unbinding the vertex
 * specification to a {@link q_2}.
 */
public interface w_2 extends m1.g_2 {
    /** @return the vertex attributes */
    t0.r_2 Q ();

    /** @return the number of vertices this vertex data stores */
    public int i ();

    /** Sets the vertices of this vertex data, discarding the old vertex data. The count must equal the number of floats per vertex
     * times the number of vertices to be copied. The order of the vertex attributes must be the same as
     * supplied in the constructor. */
    void D (float[] vertices, int offset, int count);

    /** Binds the underlying buffer and vertex attributes. If the vertex data has been changed then it is uploaded to OpenGL
     * after binding.
     * 
     * @param shader the shader
     * @param locations array containing the attribute locations, or null to look them up in the shader. */
    void g (q_2 shader, int[] locations);

    /** Unbinds the underlying buffer and vertex attributes.
     * 
     * @param shader the shader
     * @param locations array containing the attribute locations, or null to look them up in the shader. */
    void h (q_2 shader, int[] locations);

    /** Recreates the OpenGL resources. Use this in a OpenGL context loss situation.*/
    void e ();

    /** Disposes this vertex data and all its associated OpenGL resources. */
    @Override
    void a ();

    /** @return the float buffer holding the vertices; the data is uploaded again on the next bind */
    public FloatBuffer f ();
}
