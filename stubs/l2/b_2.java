// Stand-in for the ads SDK's initialisation status.
package l2;

public class b_2 {
}
