// Stand-in for the engine's camera (plain: keeps its viewport size).
package t0;

public class a_2 {
	public float w, h;
}
