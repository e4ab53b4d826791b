// Stand-in for the engine's Android backend configuration (kept, not used).
package q0;

public class c_2 {
	public int g;
	public boolean s;
}
