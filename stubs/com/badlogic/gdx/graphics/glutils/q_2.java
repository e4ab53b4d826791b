// Stand-in for the engine's shader program (plain: attribute locations are alias indexes; keeps enabled ones and pointers).
package com.badlogic.gdx.graphics.glutils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class q_2 {
	final String[] aliases;
	public final Set<Integer> enabled = new HashSet<>();
	// location -> {size, type, normalize (1/0), stride, offset}
	public final Map<Integer, int[]> pointers = new HashMap<>();

	public q_2(String... attributeAliases) {
		aliases = attributeAliases;
	}

	public int X(String alias) {
		return Arrays.asList(aliases).indexOf(alias);
	}

	public void M(int loc) {
		enabled.add(loc);
	}

	public void i0(int loc, int size, int type, boolean normalize, int stride, int offset) {
		pointers.put(loc, new int[] {size, type, normalize ? 1 : 0, stride, offset});
	}

	public void I(String alias) {
		A(X(alias));
	}

	public void A(int loc) {
		enabled.remove(loc);
	}
}
