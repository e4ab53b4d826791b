// Stand-in for the ads SDK's interstitial load callback.
package q2;

public abstract class b_2 {
	public void a(f2.i_2 error) {}
	public void b(a_2 ad) {}
}
