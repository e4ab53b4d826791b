// Stand-in for the engine's texture atlas: parses the text .pack format (pages, regions, bounds).
package u0;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class l_2 {
	public final Map<String, m_2> regions = new HashMap<>();

	public l_2(s0.a_2 pack) throws IOException {
		try (BufferedReader in = new BufferedReader(new InputStreamReader(pack.read(), StandardCharsets.UTF_8))) {
			t0.m_2 page = null;
			String name = null;
			for (String line; (line = in.readLine()) != null;) {
				line = line.trim();
				int colon = line.indexOf(':');
				if (line.isEmpty()) {
					page = null;
					name = null;
				} else if (page == null)
					page = t0.m_2.a(pack.sibling(line));
				else if (colon < 0)
					name = line;
				else if (name != null && line.substring(0, colon).trim().equals("bounds")) {
					String[] v = line.substring(colon + 1).split(",");
					// Only the width and height from the bounds are kept, so a region's place on
					// its page, its rotation and its index are dropped here, unlike the engine's
					// atlas, which keeps them.
					regions.put(name, new m_2(page, num(v[2]), num(v[3])));
				}
			}
		}
	}

	static int num(String s) {
		return Integer.parseInt(s.trim());
	}

	public m_2 p(String name) {
		return regions.get(name);
	}
}
