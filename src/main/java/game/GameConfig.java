/*
 * Holds the game's global settings and round state as static fields, with loadSettings filling
 * most of them from the "GameDetails" preferences and the screen size. MainScreen must set its
 * dpiFactor before loadSettings runs, because the orbit thresholds and hitRadius are scaled by it.
 * applySound and saveBestScore write their values back to the same preferences and flush them, and
 * incrementGamesPlayed updates the "games" entry that loadSettings uses to pick the level.
 */
package game;

import java.util.Random;

import l0.p_2;

import u0.d_2;

public abstract class GameConfig {

	public static String version;
	public static p_2 prefs;

	public static int[] bestScores;
	public static int screenWidth, screenHeight;

	public static int sfxEnabled;
	public static int musicEnabled;
	public static int soundSetting;

	public static int[] thresholds;
	public static int hitRadius;
	public static int score;
	public static int level;
	public static String[] ranks;
	public static int[] pointValues;
	public static boolean collided;
	public static boolean flipArmed;
	public static int spawnDelay;

	/**
	 * These two initializers run once when the class loads, not in loadSettings, so calling
	 * loadSettings again leaves them unchanged.
	 */
	public static long lastAdTime = System.currentTimeMillis();

	public static long lastTime = System.currentTimeMillis();
	public static long roundDuration;

	public static Random random;
	public static d_2 glyphLayout;

	public static boolean hasNetwork;

	/**
	 * Increments games played & returns new value
	 */
	public static int incrementGamesPlayed() {
		int current = GameConfig.prefs.f("games");
		// The pre-increment makes the stored value and the returned value both the new count, so a
		// count of 4 becomes 5 in both places.
		GameConfig.prefs.b("games", ++current);
		GameConfig.prefs.flush();
		return current;
	}

	/**
	 * Loads saved settings and initializes the game values
	 */
	public static void loadSettings() {

		GameConfig.version = "1.1.0";

		GameConfig.prefs = l0.i_2.a.k("GameDetails");
		// Slot 0 is a fixed 0 and slots 1 to 3 come from "best_1" to "best_3", so each index
		// matches its key suffix.
		GameConfig.bestScores = new int[] { 0, prefs.f("best_1"), prefs.f("best_2"), prefs.f("best_3") };

		// If any one stored best is above 499, all three are zeroed together; for example 520, 40
		// and 10 all become 0.
		if (GameConfig.bestScores[1] > 499 || GameConfig.bestScores[2] > 499 || GameConfig.bestScores[3] > 499) {
			GameConfig.bestScores[1] = 0;
			GameConfig.bestScores[2] = 0;
			GameConfig.bestScores[3] = 0;
		} // end if

		// When prefs.c is false for "games", the entry is set to 0, so the level check below
		// always has a stored count.
		if (!prefs.c("games"))
			prefs.b("games", 0);

		// applySound also writes the setting back and flushes, even on a first launch where 0 is
		// used because no "sound" entry exists.
		GameConfig.applySound((GameConfig.prefs.c("sound") ? prefs.f("sound") : 0));
		GameConfig.screenWidth = l0.i_2.b.getWidth();
		GameConfig.screenHeight = l0.i_2.b.getHeight();

		// There are five orbit radii, one per orbit index 0 to 4. With a dpiFactor of 1.5 they are
		// 45, 150, 255, 360 and 465, and hitRadius is 27.
		GameConfig.thresholds = new int[] { (int) (30 * MainScreen.dpiFactor), (int) (100 * MainScreen.dpiFactor),
				(int) (170 * MainScreen.dpiFactor), (int) (240 * MainScreen.dpiFactor),
				(int) (310 * MainScreen.dpiFactor) };
		GameConfig.hitRadius = (int) (18 * MainScreen.dpiFactor);

		GameConfig.score = 0;

		// The level is 1 once the games count reaches 5 and is 0 below that, so a count of 4 gives
		// level 0.
		GameConfig.level = (prefs.f("games") >= 5) ? 1 : 0;

		GameConfig.ranks = new String[] { "NOOB", "DARN", "DAMN", "DAYUM" };

		GameConfig.pointValues = new int[] { 0, 0, 30, 20, 30 };
		GameConfig.collided = false;
		GameConfig.flipArmed = false;

		GameConfig.spawnDelay = 3000;
		GameConfig.roundDuration = 90_000;

		GameConfig.random = new Random();
		GameConfig.glyphLayout = new d_2();

	} // end method loadSettings

	public static void saveBestScore() {

		// The current score goes into the slot for the current level and under the key "best_"
		// plus that level, so level 1 writes "best_1".
		GameConfig.bestScores[GameConfig.level] = GameConfig.score;

		GameConfig.prefs.b("best_" + GameConfig.level, GameConfig.bestScores[GameConfig.level]);
		GameConfig.prefs.flush();

	} // end method saveBestScore

	/** Applies the sound setting and saves it; unknown values fall back to 0 */
	public static void applySound(int newSetting) {

		// Setting 0 turns on both effects and music, 1 keeps only effects, and 2 turns both off.
		// Any other value acts like 0 and is stored as 0, so an input of 7 saves 0.
		switch (newSetting) {

			case 0:
				GameConfig.sfxEnabled = 1;
				GameConfig.musicEnabled = 1;
				break;

			case 1:
				GameConfig.sfxEnabled = 1;
				GameConfig.musicEnabled = 0;
				break;

			case 2:
				GameConfig.sfxEnabled = 0;
				GameConfig.musicEnabled = 0;
				break;

			default:
				GameConfig.sfxEnabled = 1;
				GameConfig.musicEnabled = 1;
				newSetting = 0;
				break;
		} // end switch

		GameConfig.soundSetting = newSetting;
		GameConfig.prefs.b("sound", newSetting);
		GameConfig.prefs.flush();

	} // end method applySound

} // end class GameConfig
