// Stand-in for the engine's file handle: an internal (packaged asset) or absolute file path.
package s0;

import android.content.res.AssetManager;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import l0.g_2;

public class a_2 {
	final String path;
	final g_2.a_2 type;
	final AssetManager assets;

	public a_2(String path, g_2.a_2 type, AssetManager assets) {
		this.path = path;
		this.type = type;
		this.assets = assets;
	}

	public InputStream read() {
		try {
			return type == g_2.a_2.Internal ? assets.open(path) : new FileInputStream(path);
		} catch (IOException e) {
			throw new UncheckedIOException("Cannot read " + path, e);
		}
	}

	/**
	 * Internal files are opened for writing here too, while the engine's file handle throws for
	 * them.
	 */
	public OutputStream write() {
		try {
			return new FileOutputStream(path);
		} catch (IOException e) {
			throw new UncheckedIOException("Cannot write " + path, e);
		}
	}

	// A file in the same folder.
	public a_2 sibling(String name) {
		return new a_2(path.substring(0, path.lastIndexOf('/') + 1) + name, type, assets);
	}

	@Override
	public String toString() {
		return path;
	}
}
