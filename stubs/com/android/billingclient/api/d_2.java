// Stand-in for Play Billing's purchase flow parameters and their product entries, with builders.
package com.android.billingclient.api;

import java.util.List;

public class d_2 {
	List<b_2> products;

	public static a_2 a() { return new a_2(); }

	public static class a_2 {
		private final d_2 r = new d_2();
		public a_2 b(List<b_2> products) { r.products = products; return this; }
		public d_2 a() { return r; }
	}

	public static class b_2 {
		f_2 details;

		public static a_2 a() { return new a_2(); }

		public static class a_2 {
			private final b_2 r = new b_2();
			public a_2 b(f_2 details) { r.details = details; return this; }
			public b_2 a() { return r; }
		}
	}
}
