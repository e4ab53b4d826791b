package game;

import h0.e_2;

public class ActorAccessor implements e_2<Actor>{
	
	@Override
	public int a(Actor object, int tweenType, float[] returnValues) {
		
		switch (tweenType) {
			// Only tween type 0, opacity, is supported, with one value. Other types return -1 and
			// writes to them are ignored.
			case 0: returnValues[0] = object.getOpacity(); return 1;
			default: return -1;
		} // end switch
		
	} // end method a

	@Override
	public void b(Actor object, int tweenType, float[] newValues) {
		
		switch (tweenType) {
			case 0: object.setOpacity(newValues[0]); break;
		} // end switch

	} // end method b

} // end class ActorAccessor
