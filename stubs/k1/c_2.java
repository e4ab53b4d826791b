// Stand-in for the engine's layout cell holding a button's image (plain: keeps nothing).
package k1;

public class c_2 {

	public c_2 h(float size) {
		return this;
	}
}
