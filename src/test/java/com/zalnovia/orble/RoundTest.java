/*
 * Round checks through the launched app and reflection. A round runs until the player meets an
 * enemy. Game over saves the best, submits the score and counts the game. Interstitials are
 * limited by roundDuration. A catch counts depending on collectible.L and arms sign flips before
 * applying them. checkGameOver unlocks achievements according to score and games played.
 */
package com.zalnovia.orble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import game.Actor;
import game.GameConfig;
import game.Signs;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class RoundTest extends Launched {

	@Test
	public void roundRunsUntilThePlayerMeetsAnEnemy() {
		startRound(1);
		assertEquals("PLAY", state());
		float angle = GameScreen.enemies.get(0).getAngle();
		// A tap at x 100 leaves the player on orbit 0 and one at 600 moves it to orbit 1.
		// Meanwhile the first enemy's angle moves during the tap's two frames.
		tap(100, 1000);
		Actor player = (Actor) get(screen(), "player");
		assertEquals(0, player.getOrbit());
		assertNotEquals(angle, GameScreen.enemies.get(0).getAngle());
		assertNull(get(screen(), "target"));
		// No target exists at the start; 3100 ms later one has appeared.
		Play.idle(3100);
		assertNotNull(get(screen(), "target"));
		assertEquals("PLAY", state());
		tap(600, 1000);
		assertEquals(1, player.getOrbit());
		Play.idle(3000);
		assertTrue(GameConfig.collided);
		assertEquals("RETRY", state());
	}

	@Test
	public void gameOverSavesSubmitsCountsAndRetries() {
		startRound(1);
		GameConfig.score = 40;
		GameConfig.collided = true;
		// 50 ms gives the loop a few frames to notice collided.
		Play.idle(50);
		assertEquals("RETRY", state());
		assertEquals(40, prefs("GameDetails").getInt("best_1", 0));
		// The 5 stored games become 6 at this game over, and score 40 unlocks achievement 1.
		assertEquals(6, prefs("GameDetails").getInt("games", 0));
		assertEquals("placeholder_leaderboard_1=40", p3.k_2.scores.get(0).toString());
		assertEquals(Arrays.asList("placeholder_achievement_1"), p3.k_2.unlocked);
		// retry waits 500 ms
		tap(360, 1057);
		// This tap comes before 500 ms have passed, so the screen stays on RETRY.
		assertEquals("RETRY", state());
		Play.idle(500);
		tap(360, 1057);
		assertEquals("PLAY", state());
		assertEquals(0, GameConfig.score);
		GameConfig.collided = true;
		Play.idle(50);
		// Back on the game-over screen leads to the menu.
		Play.back(activity);
		assertTrue(screen() instanceof ReplayScreen);
	}

	@Test
	public void interstitialShowsAtMostOncePerRoundDuration() {
		startRound(1);
		GameConfig.lastAdTime = GameConfig.lastTime - GameConfig.roundDuration;
		GameConfig.collided = true;
		Play.idle(50);
		// The ad id is compared as given. After "interstitial shown", another load follows at
		// once, so one is ready for the next due game over.
		assertEquals(Arrays.asList("initialised", "interstitial loaded: ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", "interstitial shown",
				"interstitial loaded: ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"), log("Ads"));
		Play.idle(600);
		tap(360, 1057);
		// This second game over comes without moving lastAdTime back, so the interstitial count
		// stays at 1.
		GameConfig.collided = true;
		Play.idle(50);
		assertEquals(1, Collections.frequency(log("Ads"), "interstitial shown"));
	}

	@Test
	public void catchCountsOnceThePopInHasGrownAndArmsThenAppliesFlips() {
		startRound(1);
		Object screen = screen();
		Actor player = (Actor) get(screen, "player");
		u0.j_2 collectible = (u0.j_2) get(screen, "collectible");
		// A target on orbit 1 at speed 20; its angle is replaced below.
		Target target = new Target(1, 20, 45);
		target.setScale(player.getScale());
		// -6.2 and 6.2 rad lie 0.17 rad apart, on either side of angle 0
		player.setAngle(-6.2f);
		player.updatePosition(0);
		target.setAngle(6.2f);
		target.updatePosition(0);
		set(screen, "target", target);
		// With collectible.L(0.9f) the catch does not count, so the target stays and the score
		// stays 0; with L(1) below, it counts.
		collectible.L(0.9f);
		call(screen, "collectTarget");
		assertSame(target, get(screen, "target"));
		assertEquals(0, GameConfig.score);

		collectible.L(1);
		set(screen, "flipInterval", 2);
		float enemySpeed = GameScreen.enemies.get(0).getSpeed();
		int[] signs = Signs.signs.clone();
		call(screen, "collectTarget");
		assertNull(get(screen, "target"));
		assertEquals(1, GameConfig.score);
		// Each catch adds 0.3 to speeds: the player goes from 30 to 30.3, and each enemy gains the
		// same 0.3.
		assertEquals(30.3f, player.getSpeed(), 1e-4);
		assertEquals(enemySpeed + 0.3f, GameScreen.enemies.get(0).getSpeed(), 1e-4);
		// (1 + 1) % 2 arms a flip, applied on the next catch
		assertTrue(GameConfig.flipArmed);
		// The flip is only armed: the signs stay as they were until the next catch.
		assertTrue(Arrays.equals(signs, Signs.signs));

		set(screen, "target", target);
		// The same target is put back, so a second catch happens straight away.
		call(screen, "collectTarget");
		assertEquals(2, GameConfig.score);
		for (int i = 0; i < signs.length; i++)
			assertEquals(-signs[i], Signs.signs[i]);
		// After the flip, the player follows signs[0], while each enemy holds the opposite of its
		// orbit's sign, as Enemy.flip keeps it.
		assertEquals(Signs.signs[0], player.getSign());
		for (Enemy e : GameScreen.enemies)
			assertEquals(-Signs.signs[e.getOrbit()], e.getSign());
	}

	@Test
	public void achievementsFollowTheirRules() {
		startRound(2);
		Object screen = screen();
		GameConfig.collided = true;
		// With a best of 25, score 19 unlocks nothing and writes no best_2.
		GameConfig.bestScores[2] = 25;
		GameConfig.score = 19;
		call(screen, "checkGameOver");
		assertTrue(p3.k_2.unlocked.isEmpty());
		assertEquals(0, prefs("GameDetails").getInt("best_2", 0));
		GameConfig.score = 20;
		// Score 20 unlocks achievement 2 even though it is under the best of 25.
		call(screen, "checkGameOver");
		assertEquals(Arrays.asList("placeholder_achievement_2"), p3.k_2.unlocked);
		// With 99 games stored, this game over makes 100. Score 100 unlocks achievement 2 again,
		// then 4 and 5, and because 100 beats 25 it is saved as best_2.
		prefs("GameDetails").edit().putInt("games", 99).commit();
		GameConfig.score = 100;
		call(screen, "checkGameOver");
		assertEquals(Arrays.asList("placeholder_achievement_2", "placeholder_achievement_2", "placeholder_achievement_4",
				"placeholder_achievement_5"), p3.k_2.unlocked);
		assertEquals(100, prefs("GameDetails").getInt("best_2", 0));
		assertEquals(100, GameConfig.bestScores[2]);
	}
}
