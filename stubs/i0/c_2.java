// Stand-in for the tween engine's easing curve: maps progress 0..1 to eased progress (0 -> 0, 1 -> 1).
package i0;

public interface c_2 {
	float a(float p);
}
