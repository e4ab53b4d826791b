/*
 * Game-over and platform checks. gameOver starts a level-1 round, sets the score and collided, and
 * waits for the buttons. Taps then reach the leaderboard, a share chooser carrying a cached PNG
 * screenshot, the store link and the no-ads purchase flow. Other tests cover an owned purchase
 * across a restart, billing retries after failed connections, the purchase check at launch, and
 * which achievement indexes and scores the launcher passes on.
 */
package com.zalnovia.orble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import com.android.billingclient.api.b_2;

import game.GameConfig;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

public class PlatformTest extends Launched {

	/** Ends a round of level 1 with that score, and waits until its buttons answer. */
	void gameOver(int score) {
		startRound(1);
		GameConfig.score = score;
		GameConfig.collided = true;
		// 600 ms is past the 500 ms before the game-over buttons answer.
		Play.idle(600);
	}

	@Test
	public void gameOverButtonsReachThePlatform() throws Exception {
		gameOver(7);
		// The top row of game-over buttons sits at y 320, at x 140, 360 and 580.
		tap(360, 320);
		Intent leaderboard = nextActivity();
		assertEquals("placeholder_leaderboard_1", leaderboard.getStringExtra("leaderboardId"));

		tap(140, 320);
		Intent chooser = nextActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("DARN! I just scored 7 "));
		assertEquals("content://com.example.orble.android.fileprovider/cache/screenshot.png",
				((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).toString());
		byte[] png = Files.readAllBytes(new File(activity.getCacheDir(), "screenshot.png").toPath());
		// A PNG file's bytes 1 to 3 read "PNG", right after its first signature byte.
		assertEquals("PNG", new String(png, 1, 3, "US-ASCII"));

		tap(580, 320);
		assertEquals(Uri.parse("https://store.example/orble"), nextActivity().getData());

		tap(580, 1057);
		// Without an owned purchase, the flow ends cancelled: no dialog appears and no "checked"
		// key is stored.
		assertTrue(log("Billing").contains("purchase flow for no_ads: cancelled"));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertFalse(prefs("Orble").contains("checked"));
	}

	@Test
	public void ownedNoAdsThanksThenRemovesAdsAfterRestart() {
		b_2.setOwned(true);
		gameOver(3);
		tap(580, 1057);
		AlertDialog thanks = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(Shadows.shadowOf(thanks).getMessage().toString().startsWith("Thank you for purchasing"));
		assertTrue(prefs("Orble").getBoolean("checked", false));

		// A full teardown and a new activity show that the stored "checked" flag survives the
		// restart.
		controller.pause().stop().destroy();
		controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
		activity = controller.get();
		Play.idle(3000);
		tapLevel(1);
		assertTrue(GameConfig.hasNetwork);
		// Moving lastAdTime one roundDuration before lastTime makes an interstitial due, as
		// RoundTest shows; this test expects none to show.
		GameConfig.lastAdTime = GameConfig.lastTime - GameConfig.roundDuration;
		GameConfig.collided = true;
		Play.idle(600);
		// Counted before the tap, so the assertion shows the tap started no new purchase flow.
		int flows = Collections.frequency(log("Billing"), "purchase flow for no_ads: already owned");
		tap(580, 1057);
		assertEquals(flows, Collections.frequency(log("Billing"), "purchase flow for no_ads: already owned"));
		assertFalse(log("Ads").contains("interstitial shown"));
	}

	@Test
	public void billingRetriesALostConnectionFiveTimesAndShowsNoAd() {
		b_2.setConnectionFails(true);
		gameOver(3);
		GameConfig.lastAdTime = GameConfig.lastTime - GameConfig.roundDuration;
		tap(360, 1057);
		GameConfig.collided = true;
		Play.idle(100);
		// The tap at 360, 1057 retries the round, and this collided ends it with an ad due; while
		// billing cannot connect, no interstitial is shown.
		assertFalse(log("Ads").contains("interstitial shown"));
		// retries after 2, 4, 8, 16 and 32 s
		assertEquals(2, Collections.frequency(log("Billing"), "connect: failed"));
		Play.idle(70000);
		// By 803, the first attempt and the 2 s retry have failed. The remaining retries fall 6,
		// 14, 30 and 62 s after launch, all within these 70 s, for 6 failures in all; the next 70
		// s add none.
		assertEquals(6, Collections.frequency(log("Billing"), "connect: failed"));
		Play.idle(70000);
		assertEquals(6, Collections.frequency(log("Billing"), "connect: failed"));
	}

	@Test
	public void billingAtStartKeepsOwnedPurchase() {
		b_2.setOwned(true);
		launch();
		assertTrue(prefs("Orble").getBoolean("checked", false));
		// An owned purchase at launch stores "checked", yet isPurchased stays false in this same
		// launch.
		assertFalse(activity.isPurchased());
	}

	@Test
	public void launcherGuardsAchievementsAndScores() {
		launch();
		// Achievements 0 and 6 and a level-1 score of 0 are all dropped. Achievement 5 and a
		// level-3 score of 1 go through; the first argument of submitScore picks the leaderboard.
		activity.unlockAchievement(0);
		activity.unlockAchievement(6);
		activity.submitScore(1, 0);
		assertTrue(p3.k_2.unlocked.isEmpty());
		assertTrue(p3.k_2.scores.isEmpty());
		activity.unlockAchievement(5);
		activity.submitScore(3, 1);
		assertEquals(Arrays.asList("placeholder_achievement_5"), p3.k_2.unlocked);
		assertEquals("placeholder_leaderboard_3=1", p3.k_2.scores.get(0).toString());
	}
}
