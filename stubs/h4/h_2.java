// Stand-in for Play services' task (plain: always already succeeded; listeners hear it at once).
package h4;

public class h_2<T> {
	private final T result;
	public h_2(T result) { this.result = result; }
	public boolean n() { return true; }
	public T k() { return result; }
	public h_2<T> b(d_2<T> listener) { listener.a(this); return this; }
	public h_2<T> e(f_2<T> listener) { listener.c(result); return this; }
}
