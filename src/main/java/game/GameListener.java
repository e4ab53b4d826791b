package game;

public interface GameListener {

	public void onStart();
	public void onSelect(int which);
	public void onName(int which, String name);
	/**
	 * The result is read once at startup into GameConfig.hasNetwork.
	 */
	public boolean isReady();
	public void onPause();
	public void onResume();
	public void onReset();
	public void onFinish();
	public void onMode(int mode);
	public void onResize(int width, int height);
	public void onScore(int score);
} // end interface
