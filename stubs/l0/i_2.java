// Stand-in for the engine's globals (set by the Android backend q0.a_2).
package l0;

public class i_2 {
	public static c_2 a;
	public static j_2 b;
	public static k_2 d;
	public static g_2 e;
	public static t0.f_2 f, g;
	public static t0.g_2 h;
}
