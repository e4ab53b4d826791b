// Stand-in for Play Billing's owned-purchases query parameters and their builder.
package k0;

public class f_2 {
	public static a_2 a() { return new a_2(); }

	public static class a_2 {
		public a_2 b(String type) { return this; }
		public f_2 a() { return new f_2(); }
	}
}
