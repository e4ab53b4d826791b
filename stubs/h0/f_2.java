// Stand-in for the tween engine's callback.
package h0;

public interface f_2 {
	void a(int type, a_2<?> source);
}
