// Stand-in for Play services' task success listener.
package h4;

public interface f_2<T> {
	void c(T result);
}
