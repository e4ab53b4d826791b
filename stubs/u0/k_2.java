// Stand-in for the engine's sprite batch (plain: only keeps whether it is between begin and end).
package u0;

public class k_2 {
	public boolean drawing;

	public void E() {
		drawing = true;
	}

	public void j() {
		drawing = false;
	}
}
