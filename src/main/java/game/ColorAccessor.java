package game;

import h0.e_2;

public class ColorAccessor implements e_2<u0.j_2> {

	@Override
	public int a(u0.j_2 target, int tweenType, float[] returnValues) {

		switch (tweenType) {
			// Type 0 uses field d of p(), and writing it passes a, b and c back unchanged.
			case 0: returnValues[0] = target.p().d; return 1;
			// Type 1 goes through t() and L(). Other types return -1.
			case 1: returnValues[0] = target.t(); return 1;
			default: return -1;
		} // end switch

	} // end method a

	@Override
	public void b(u0.j_2 target, int tweenType, float[] newValues) {

		switch (tweenType) {
			case 0: target.E(target.p().a, target.p().b, target.p().c, newValues[0]); break;
			case 1: target.L(newValues[0]); break;
		} // end switch

	} // end method b

} // end class ColorAccessor
