// Stand-in for Play Billing's product details query and its product entries, with builders.
package com.android.billingclient.api;

import java.util.List;

public class g_2 {
	List<b_2> products;

	public static a_2 a() { return new a_2(); }

	public static class a_2 {
		private final g_2 r = new g_2();
		public a_2 b(List<b_2> products) { r.products = products; return this; }
		public g_2 a() { return r; }
	}

	public static class b_2 {
		String id;

		public static a_2 a() { return new a_2(); }

		public static class a_2 {
			private final b_2 r = new b_2();
			public a_2 b(String id) { r.id = id; return this; }
			/**
			 * The type is dropped here, while Play Billing keeps it with the product.
			 */
			public a_2 c(String type) { return this; }
			public b_2 a() { return r; }
		}
	}
}
