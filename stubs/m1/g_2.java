// Stand-in for the engine's disposable interface.
package m1;

public interface g_2 {
	void a();
}
