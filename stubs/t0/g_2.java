// Stand-in for the engine's GL3 device (plain: also hands out, binds and deletes vertex arrays).
package t0;

import java.nio.IntBuffer;
import java.util.HashSet;
import java.util.Set;

public class g_2 extends f_2 {
	public final Set<Integer> arrays = new HashSet<>();
	public int array;

	public void N(int n, IntBuffer ids) {
		for (int i = 0; i < n; i++) {
			arrays.add(next);
			ids.put(ids.position() + i, next++);
		}
	}

	public void A(int n, IntBuffer ids) {
		for (int i = 0; i < n; i++) {
			int id = ids.get(ids.position() + i);
			arrays.remove(id);
			if (array == id) array = 0;
		}
	}

	public void R(int id) {
		array = id;
	}
}
