// Stand-in for Play Billing's product details.
package com.android.billingclient.api;

public class f_2 {
	final String id;
	f_2(String id) { this.id = id; }
}
