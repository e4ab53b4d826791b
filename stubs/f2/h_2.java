// Stand-in for the ads SDK's full-screen content callback: a() clicked, b() dismissed, c() failed, d() impression, e() shown.
package f2;

public abstract class h_2 {
	public void a() {}
	public void b() {}
	public void c(a_2 error) {}
	public void d() {}
	public void e() {}
}
