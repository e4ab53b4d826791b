/*
 * Robolectric launch checks. The first run moves from MainScreen to ReplayScreen and stores the
 * density figures and game defaults in SharedPreferences. Two tests change the device qualifiers
 * and read MainScreen's bucket, factor and scale. Stored figures are read back on later launches,
 * and stored bests, game count and sound value decide GameConfig's bests, level and sound flags.
 */
package com.zalnovia.orble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import game.GameConfig;
import game.MainScreen;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

public class LaunchTest extends Launched {

	@Test
	public void splashStoresTheDensityAndOpensTheMenu() {
		controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
		activity = controller.get();
		// At 50 ms the splash is still shown; 1000 ms later the menu is up.
		Play.idle(50);
		assertTrue(screen() instanceof MainScreen);
		Play.idle(1000);
		assertTrue(screen() instanceof ReplayScreen);

		SharedPreferences graphics = prefs("GraphicDetails");
		// The default configuration is 720 pixels wide, which gives factor 1, scale 1 and bucket
		// "MD".
		assertEquals(1f, graphics.getFloat("dpiFactor", 0), 0);
		assertEquals(1f, graphics.getFloat("dpiScale", 0), 0);
		assertEquals("MD", graphics.getString("dpiPixel", null));
		// These are 30 to 310 in steps of 70. With factor 0.5 and scale 0.75 stored,
		// laterLaunchesReadTheStoredFigures expects exactly half: 15 to 155 in steps of 35.
		assertArrayEquals(new int[] { 30, 100, 170, 240, 310 }, GameConfig.thresholds);
		assertEquals(0, prefs("GameDetails").getInt("games", -1));
		assertEquals(0, prefs("GameDetails").getInt("sound", -1));
		assertEquals(0, GameConfig.level);
		// the services start from onCreate
		assertTrue(log("Games").contains("set up"));
		assertTrue(log("Ads").contains("initialised"));
		assertTrue(log("Billing").contains("connect"));
	}

	@Test
	@Config(qualifiers = "w240dp-h427dp-xhdpi")
	public void underSevenHundredTwentyWideIsSmall() {
		startRound(1);
		assertTrue(screen() instanceof GameScreen);
		assertEquals("SD", MainScreen.dpiBucket);
		assertEquals(480 / 720f, MainScreen.dpiFactor, 1e-6);
		assertEquals(1f, MainScreen.dpiScale, 1e-6);
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp-xxhdpi")
	public void tenEightyWideIsLarge() {
		startRound(1);
		assertTrue(screen() instanceof GameScreen);
		assertEquals("LD", MainScreen.dpiBucket);
		assertEquals(1.5f, MainScreen.dpiFactor, 1e-6);
		assertEquals(1f, MainScreen.dpiScale, 1e-6);
	}

	@Test
	public void laterLaunchesReadTheStoredFigures() {
		// commit writes synchronously, so the figures are stored before the launch reads them.
		prefs("GraphicDetails").edit().putFloat("dpiFactor", 0.5f).putFloat("dpiScale", 0.75f).putString("dpiPixel", "SD").commit();
		launch();
		assertTrue(screen() instanceof ReplayScreen);
		assertEquals("SD", MainScreen.dpiBucket);
		assertEquals(0.75f, MainScreen.dpiScale, 0);
		assertArrayEquals(new int[] { 15, 50, 85, 120, 155 }, GameConfig.thresholds);
	}

	@Test
	public void settingsClearBestsOverFourHundredNinetyNineTogether() {
		// A single best of 500 clears all three bests. With 5 games stored, the start level
		// becomes 1; the next test stores 4 games and keeps level 0.
		prefs("GameDetails").edit().putInt("best_1", 12).putInt("best_2", 500).putInt("best_3", 7).putInt("games", 5).putInt("sound", 9).commit();
		launch();
		assertArrayEquals(new int[] { 0, 0, 0, 0 }, GameConfig.bestScores);
		assertEquals(1, GameConfig.level);
		// an unknown sound value becomes 0, and is saved
		assertEquals(0, GameConfig.soundSetting);
		assertEquals(0, prefs("GameDetails").getInt("sound", -1));
	}

	@Test
	public void settingsKeepBestsUpToFourHundredNinetyNine() {
		prefs("GameDetails").edit().putInt("best_1", 499).putInt("best_3", 3).putInt("games", 4).putInt("sound", 2).commit();
		launch();
		assertArrayEquals(new int[] { 0, 499, 0, 3 }, GameConfig.bestScores);
		assertEquals(0, GameConfig.level);
		// Stored sound 2 turns both the sound effects and the music off.
		assertEquals(0, GameConfig.sfxEnabled);
		assertEquals(0, GameConfig.musicEnabled);
	}
}
