// Stand-in for the engine's sprite batch (plain: keeps nothing).
package u0;

public class k_2 {
	public void E() {
	}

	public void j() {
	}
}
