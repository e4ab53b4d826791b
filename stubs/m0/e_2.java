// Stand-in for the engine's asset manager: queues assets and loads them with loaders found by type.
package m0;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

public class e_2 {
	final Map<String, n_2> loaders = new HashMap<>();
	final Map<String, Object> assets = new HashMap<>();
	final ArrayDeque<Object[]> queue = new ArrayDeque<>();

	public e_2() {
		o0.a_2 files = new o0.a_2();
		g0(t0.m_2.class, (path, p) -> t0.m_2.a(files.a(path)));
		g0(u0.l_2.class, (path, p) -> new u0.l_2(files.a(path)));
		g0(p0.a_2.class, (path, p) -> new p0.a_2(open(files.a(path))));
		g0(p0.b_2.class, (path, p) -> new p0.b_2(open(files.a(path))));
	}

	/**
	 * Only checks that the file opens and passes on its string form; it decodes no audio, unlike
	 * the engine.
	 */
	static String open(s0.a_2 file) throws Exception {
		file.read().close();
		return file.toString();
	}

	public void g0(Class<?> type, n_2 loader) {
		loaders.put(type.getName(), loader);
	}

	public void f0(Class<?> type, String suffix, n_2 loader) {
		loaders.put(type.getName() + suffix, loader);
	}

	public void c0(String path, Class<?> type) {
		d0(path, type, null);
	}

	public void d0(String path, Class<?> type, Object parameter) {
		queue.add(new Object[] { path, type, parameter });
	}

	public void v() {
		while (!k0())
			;
	}

	// Loads one queued asset; true once nothing is left to load.
	public boolean k0() {
		Object[] next = queue.poll();
		if (next != null) {
			String path = (String) next[0], type = ((Class<?>) next[1]).getName();
			int dot = path.lastIndexOf('.');
			// A loader registered with a suffix is found only when that suffix is the text from
			// the last dot on, while the engine matches any ending of the file name.
			n_2 loader = loaders.getOrDefault(type + (dot < 0 ? "" : path.substring(dot)), loaders.get(type));
			if (loader == null)
				throw new IllegalStateException("No loader for " + type + ": " + path);
			try {
				assets.put(path, loader.a(path, next[2]));
			} catch (Exception e) {
				throw new RuntimeException("Cannot load " + path + ": " + e.getMessage(), e);
			}
		}
		return queue.isEmpty();
	}

	public <T> T A(String path, Class<T> type) {
		Object asset = assets.get(path);
		if (!type.isInstance(asset))
			throw new IllegalStateException("Asset not loaded: " + path);
		return type.cast(asset);
	}

	public void a() {
		for (Object asset : assets.values())
			if (asset instanceof p0.a_2 music)
				music.d();
		assets.clear();
		queue.clear();
	}
}
