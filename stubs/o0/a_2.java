// Stand-in for the engine's internal file resolver: asset names are packaged assets.
package o0;

public class a_2 {
	public s0.a_2 a(String path) {
		return l0.i_2.e.c(path, l0.g_2.a_2.Internal);
	}
}
