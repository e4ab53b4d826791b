// Stand-in for the engine's viewport (plain: keeps nothing).
package p1;

public class c_2 {
	/**
	 * The size is ignored here, while the engine's viewport updates its screen bounds and camera
	 * with it.
	 */
	public void n(int w, int h) {
	}
}
