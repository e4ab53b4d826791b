// Stand-in for the engine's growable int list; b is the size.
package m1;

import java.util.Arrays;

public class k_2 {
	public int b;
	int[] v = new int[8];

	public void a(int x) {
		if (b == v.length) v = Arrays.copyOf(v, b * 2);
		v[b++] = x;
	}

	public int f(int i) {
		return v[i];
	}

	public void d() {
		b = 0;
	}
}
