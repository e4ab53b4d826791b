// Stand-in for the ads SDK's ad request and its builder.
package com.google.android.gms.ads;

public class c_2 {
	public static class a_2 {
		public c_2 c() { return new c_2(); }
	}
}
