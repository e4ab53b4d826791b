// Stand-in for the engine's viewport (plain: keeps its world size, camera and screen size).
package p1;

public class c_2 {
	public float w, h;
	public t0.a_2 camera;
	public int screenW, screenH;

	public void n(int w, int h) {
		screenW = w;
		screenH = h;
	}
}
