// Stand-in for the ads SDK's ad error.
package f2;

public class a_2 {
}
