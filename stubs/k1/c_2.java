// Stand-in for the engine's layout cell holding a button's image: keeps the image size.
package k1;

public class c_2 {

	public float size;

	public c_2 h(float size) {
		this.size = size;
		return this;
	}
}
