// Stand-in for Play Games' sign-in result.
package p3;

public class b_2 {
	private final boolean signedIn;
	b_2(boolean signedIn) { this.signedIn = signedIn; }
	public boolean a() { return signedIn; }
}
