// Stand-in for the engine's files: internal = packaged assets, absolute = java.io.File.
package l0;

import android.content.res.AssetManager;

public class g_2 {
	public enum a_2 { Internal, Absolute }

	final AssetManager assets;

	public g_2(AssetManager assets) {
		this.assets = assets;
	}

	public s0.a_2 c(String path, a_2 type) {
		return new s0.a_2(path, type, assets);
	}
}
