// Stand-in for the engine's application interface.
package l0;

public interface c_2 {
	p_2 k(String name);

	void exit();
}
