// Stand-in for the engine's fixed-size viewport over a camera.
package p1;

public class a_2 extends c_2 {
	public a_2(float w, float h, t0.a_2 camera) {
	}
}
