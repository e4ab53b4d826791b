package game;

public abstract class Signs {

	/**
	 * Actor indexes this by orbit, so it must keep five entries.
	 */
	public static int[] signs = new int[]{1, -1, 1, -1, 1};

	public static void flipSigns(){
		for(int i = 0; i < Signs.signs.length; i++) Signs.signs[i] *= -1;
	} // end method flipSigns

	public static void resetSigns() {

		// The pattern is restored and then flipped half the time. This needs GameConfig.random
		// from loadSettings.
		Signs.signs = new int[]{1, -1, 1, -1, 1};
		if(GameConfig.random.nextBoolean()) Signs.flipSigns();

	} // end method resetSigns

} // end class Signs
