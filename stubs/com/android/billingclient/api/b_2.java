// Stand-in for Play Billing's client (plain: no network; answers "not paid" unless a test says otherwise).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import java.util.ArrayList;
import java.util.List;

public class b_2 {
	private static boolean owned, connectionFails;
	private final k0.e_2 updated;

	private b_2(k0.e_2 updated) { this.updated = updated; }

	// Test switches: no_ads owned; connecting fails.
	public static void setOwned(boolean value) { owned = value; }
	public static void setConnectionFails(boolean value) { connectionFails = value; }

	public static a_2 b(Context context) { return new a_2(); }

	public void e(k0.b_2 listener) {
		Log.i("Billing", "connect" + (connectionFails ? ": failed" : ""));
		if (connectionFails) listener.b();
		else listener.a(new e_2(0));
	}

	public void d(k0.f_2 params, k0.d_2 listener) {
		Log.i("Billing", "owned purchases: " + (owned ? "no_ads" : "none"));
		listener.a(new e_2(0), owned ? List.of(new Purchase("no_ads", 1)) : List.of());
	}

	public void c(g_2 params, k0.c_2 listener) {
		List<f_2> details = new ArrayList<>();
		for (g_2.b_2 p : params.products) details.add(new f_2(p.id));
		Log.i("Billing", "product details: " + details.size());
		listener.a(new e_2(0), details);
	}

	/**
	 * Unlike Play Billing, no purchase screen opens here. The listener is told "cancelled" (1) at
	 * once; when owned, 7 is returned and the listener is not called.
	 */
	public e_2 a(Activity activity, d_2 params) {
		Log.i("Billing", "purchase flow for " + params.products.get(0).details.id + (owned ? ": already owned" : ": cancelled"));
		if (owned) return new e_2(7);
		updated.a(new e_2(1), List.of());
		return new e_2(0);
	}

	public static class a_2 {
		private k0.e_2 updated;
		public a_2 c(k0.e_2 listener) { updated = listener; return this; }
		public a_2 b() { return this; }
		public b_2 a() { return new b_2(updated); }
	}
}
