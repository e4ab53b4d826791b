// Stand-in for Play Billing's purchase (state 1 = purchased).
package com.android.billingclient.api;

import java.util.List;

public class Purchase {
	private final String id;
	private final int state;
	Purchase(String id, int state) { this.id = id; this.state = state; }
	public List<String> b() { return List.of(id); }
	public int c() { return state; }
}
