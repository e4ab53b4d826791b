// Stand-in for Play services' task completion listener.
package h4;

public interface d_2<T> {
	void a(h_2<T> task);
}
