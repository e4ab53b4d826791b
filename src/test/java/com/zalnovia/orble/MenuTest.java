/*
 * Menu checks through the launched app. On a first install, level taps lead into the tutorial;
 * after five games they set the level. The bottom row reaches achievements and the links, and the
 * back key follows the 2000 ms exit window, including a key still held from a game.
 */
package com.zalnovia.orble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import game.GameConfig;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MenuTest extends Launched {

	@Test
	public void levelButtonsPlayTheTutorialFirstThenTheChosenLevel() {
		launch();
		assertTrue(log("Audio").contains("play audio/menuScreen.ogg"));
		// No games are stored, so the level stays 0 even though level 3 was tapped.
		tapLevel(3);
		assertTrue(screen() instanceof GameScreen);
		assertEquals(0, GameConfig.level);
		assertEquals("TUTORIAL", state());
		assertTrue(log("Audio").contains("stop audio/menuScreen.ogg"));
	}

	@Test
	public void levelButtonsSetTheLevel() {
		startRound(2);
		assertEquals(2, GameConfig.level);
		assertEquals("PLAY", state());
		assertEquals(8, GameScreen.enemies.size());
	}

	@Test
	public void achievementsAndLinkButtons() {
		launch();
		// This taps the achievements button: 720 / 8 = 90 across, and 1280 − 1280 / 8 = 1120 down,
		// since touch y counts from the top.
		tap(90, 1120);
		assertTrue(log("Games").contains("sign in"));
		String[] links = { "https://developer.example/", "https://music.example/artist", "https://libgdx.com/" };
		for (int i = 0; i < 3; i++) {
			tap(270 + 180 * i, 1120);
			Intent intent = nextActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals(links[i], intent.getDataString());
		}
	}

	@Test
	public void backTwiceSoonExitsBackOnceShowsTheToast() {
		launch();
		Play.back(activity);
		assertEquals("Press again to exit", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		// 2500 ms is past the 2000 ms window, so the next back only shows a second toast. The
		// third press comes about 1000 ms later and exits.
		Play.idle(2500);
		Play.back(activity);
		assertEquals(2, ShadowToast.shownToastCount());
		assertFalse(activity.isFinishing());
		Play.idle(1000);
		Play.back(activity);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backStillHeldFromTheGameCountsOnce() {
		startRound(1);
		Play.back(activity);
		assertEquals("PAUSE", state());
		// This key down has no up after it, so the game leaves its pause for the menu with the key
		// still down. ReplayScreen's backHeld starts true, so no toast appears.
		activity.dispatchKeyEvent(new android.view.KeyEvent(0, 4));
		Play.idle(200);
		assertTrue(screen() instanceof ReplayScreen);
		assertNull(ShadowToast.getLatestToast());
	}
}
