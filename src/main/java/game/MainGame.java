package game;

import m0.e_2;

public class MainGame extends l0.h_2 {

	public static GameListener listener;

	private e_2 assetManager;

	public MainGame(GameListener listener) {
		// The listener is static so MainScreen can reach it, and each new instance replaces it.
		MainGame.listener = listener;
	} // end constructor MainGame

	@Override
	public void a() {
		super.a();
		this.assetManager.a();
	} // end method dispose

	@Override
	public void e() {
		// The asset manager is created before MainScreen, whose a() queues assets on it.
		this.assetManager = new e_2();
		this.g(new MainScreen(this));
	} // end method create

	public e_2 getAssetManager() {
		return this.assetManager;
	} // end method getAssetManager

} // end class MainGame
