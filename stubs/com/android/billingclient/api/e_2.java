// Stand-in for Play Billing's result (code 0 OK, 1 cancelled, 7 already owned).
package com.android.billingclient.api;

public class e_2 {
	private final int code;
	public e_2(int code) { this.code = code; }
	public int b() { return code; }
}
