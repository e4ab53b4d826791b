// Stand-in for the ads SDK's ad load error.
package f2;

public class i_2 extends a_2 {
}
