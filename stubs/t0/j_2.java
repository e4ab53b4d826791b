// Stand-in for the engine's orthographic camera (plain: keeps nothing).
package t0;

public class j_2 extends a_2 {
	public j_2(float w, float h) {
	}
}
