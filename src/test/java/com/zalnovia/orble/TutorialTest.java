/*
 * Drives a launched game through the level 1 tutorial with taps and idle time, checking
 * tutorialState after each step, until the round runs in state PLAY with four enemies.
 */
package com.zalnovia.orble;

import static org.junit.Assert.assertEquals;

import game.Actor;
import game.GameConfig;

import org.junit.Test;

public class TutorialTest extends Launched {

	@Test
	public void tutorialLeadsToALevelOneRound() {
		launch();
		tapLevel(1);
		Play.idle(2100);
		assertEquals("JUMPOUT", get(screen(), "tutorialState").toString());
		tap(600, 1000);
		assertEquals("COLLECT", get(screen(), "tutorialState").toString());
		for (int i = 0; i < 3; i++)
			tap(600, 1000);
		assertEquals(4, ((Actor) get(screen(), "player")).getOrbit());
		// the target is caught, the enemy met, and both fade out
		for (int i = 0; i < 1000 && !"AVOID".equals(get(screen(), "tutorialState").toString()); i++)
			Play.idle(Play.FRAME);
		// 355 and 6 degrees lie 11 degrees apart, on either side of angle 0
		((Actor) get(screen(), "player")).setAngle(6.2f);
		// With both angles set, one frame of contact must move the tutorial on to INPUT.
		GameScreen.enemies.get(0).setAngle(0.1f);
		Play.idle(Play.FRAME);
		assertEquals("INPUT", get(screen(), "tutorialState").toString());
		Play.idle(20000);
		assertEquals("STARTGAME", get(screen(), "tutorialState").toString());
		// The tap at x 100 must leave the player on orbit 3 with the state still INPUT. The tap at
		// 360, 640 then starts level 1.
		tap(100, 1000);
		assertEquals(3, ((Actor) get(screen(), "player")).getOrbit());
		assertEquals("INPUT", get(screen(), "tutorialState").toString());
		tap(360, 640);
		assertEquals(1, GameConfig.level);
		assertEquals("PLAY", state());
		assertEquals(4, GameScreen.enemies.size());
	}
}
