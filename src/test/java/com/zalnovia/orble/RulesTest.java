/*
 * Checks the game rules: Walker angle wrapping, orbit range, scale and sign, seekOrbit and
 * updateAndCheckLink against four enemies, Signs flipping and resetting, and the row order of
 * ScreenUtil's frame grab. The tests share static state in GameConfig, Signs and GameScreen. setUp
 * rebuilds that state before each test, so none of it leaks into the next one. enemiesAt fills
 * GameScreen.enemies for the walker calls to meet.
 */
package com.zalnovia.orble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import game.GameConfig;
import game.ScreenUtil;
import game.Signs;

import java.util.ArrayList;
import java.util.Random;

import org.junit.Before;
import org.junit.Test;

/** The rules that actors, signs, orbles and the frame grab rest on, outside the host. */
public class RulesTest {

	@Before
	public void setUp() {
		// The tests expect the scale to be thresholds[orbit]: orbit 1 gives 100, orbit 2 gives 170
		// and orbit 3 gives 240.
		GameConfig.thresholds = new int[] { 30, 100, 170, 240, 310 };
		GameConfig.hitRadius = 18;
		GameConfig.screenWidth = 720;
		GameConfig.screenHeight = 1280;
		GameConfig.random = new Random(1);
		GameConfig.level = 1;
		GameConfig.collided = false;
		Signs.signs = new int[] { 1, -1, 1, -1, 1 };
		GameScreen.enemies = new ArrayList<>();
	}

	/** One enemy on each orbit 1 to 4, at that angle in degrees, placed as a round places them. */
	static void enemiesAt(float degrees) {
		for (int orbit = 1; orbit <= 4; orbit++)
			GameScreen.enemies.add(new Enemy(orbit, 20, degrees));
		for (Enemy e : GameScreen.enemies)
			e.initialize();
	}

	/**
	 * Reads the walker's shape field by name. After updateShape it holds 14.4, which is 0.8 of
	 * hitRadius 18, while getShape() reports 18.
	 */
	static float radius(Walker walker) {
		return ((g1.b_2) Launched.get(walker, "shape")).r;
	}

	@Test
	public void actorAnglesOrbitsSignsAndShapes() {
		Walker walker = new Walker(1, 10, 0);
		walker.setAngle(7f);
		// 0.72 is 7 minus 6.28. A wrap by a full 2π would give 0.7168, outside the 1e-4 tolerance.
		assertEquals(0.72f, walker.getAngle(), 1e-4);
		walker.setAngle(-7f);
		assertEquals(-0.72f, walker.getAngle(), 1e-4);

		// Orbits 0 and 5 are outside 1 to 4, so these four calls must leave the walker on orbit 1.
		walker.setOrbit(0);
		walker.setOrbit(5);
		walker.changeOrbit(0);
		walker.changeOrbit(5);
		assertEquals(1, walker.getOrbit());
		walker.setOrbit(4);
		assertEquals(4, walker.getOrbit());
		// setOrbit leaves the scale at orbit 1's 100. changeOrbit moves it, here to thresholds[2].
		assertEquals(100, walker.getScale());
		walker.changeOrbit(2);
		assertEquals(170, walker.getScale());

		// flipSign takes the opposite of the listed sign, not of the current one
		assertEquals(-1, walker.getSign());
		// Orbit 1 lists signs[1] = -1, so both flips give 1 and updateSign restores -1. The -1
		// checked above is still orbit 1's sign.
		walker.changeOrbit(1);
		walker.flipSign();
		walker.flipSign();
		assertEquals(1, walker.getSign());
		walker.updateSign();
		assertEquals(-1, walker.getSign());

		walker.updateShape();
		assertEquals(14.4f, radius(walker), 1e-4);
		assertEquals(18f, walker.getShape().r, 0);
	}

	@Test
	public void signsFlipAndReset() {
		Signs.flipSigns();
		assertArrayEquals(new int[] { -1, 1, -1, 1, -1 }, Signs.signs);
		// Each reset must leave the signs alternating, whichever sign comes first.
		for (int i = 0; i < 20; i++) {
			Signs.resetSigns();
			assertEquals(Signs.signs[0], -Signs.signs[1]);
			assertTrue(Signs.signs[0] == Signs.signs[2] && Signs.signs[2] == Signs.signs[4] && Signs.signs[1] == Signs.signs[3]);
		}
	}

	@Test
	public void seekOrbitMovesToTheThresholdAndIgnoresOtherOrbits() {
		enemiesAt(0);
		Walker walker = new Walker(1, 30, 0);
		// At π the walker is half a turn from all the enemies, which sit at angle 0, so no orbit
		// it seeks is blocked.
		walker.setAngle((float) Math.PI);
		walker.updatePosition(0);
		walker.seekOrbit(0, 0.016f);
		walker.seekOrbit(5, 0.016f);
		assertEquals(1, walker.getOrbit());
		walker.seekOrbit(3, 0.016f);
		assertEquals(3, walker.getOrbit());
		assertEquals(240, walker.getScale());
		walker.seekOrbit(2, 0.016f);
		assertEquals(170, walker.getScale());
		assertEquals(14.4f, radius(walker), 1e-4);
		assertFalse(GameConfig.collided);
	}

	@Test
	public void seekOrbitStopsAndCollidesAtANeighbour() {
		enemiesAt(0);
		Walker walker = new Walker(1, 30, 0);
		walker.setAngle(0);
		walker.seekOrbit(2, 0.016f);
		assertTrue(GameConfig.collided);
		assertEquals(2, walker.getOrbit());
		// The scale stops at 135, 35 short of thresholds[2], because the walker meets the orbit 2
		// enemy at angle 0.
		assertEquals(170 - 35, walker.getScale());
	}

	@Test
	public void updateAndCheckLinkTurnsBySpeedAndCollidesOnContact() {
		enemiesAt(0);
		Walker walker = new Walker(3, 10, 0);
		walker.setAngle(1f);
		walker.updateAndCheckLink(1);
		// 10 * 0.05 * sign -1 * 1 s
		assertEquals(0.5f, walker.getAngle(), 1e-5);
		assertFalse(GameConfig.collided);
		// Another second takes the angle from 0.5 to 0, onto the orbit 3 enemy.
		walker.updateAndCheckLink(1);
		assertTrue(GameConfig.collided);

		// -6.2 and 6.2 rad lie 0.17 rad apart, on either side of angle 0
		GameConfig.collided = false;
		Walker across = new Walker(1, 10, 0);
		across.setAngle(-6.2f);
		// enemies.get(0) is the orbit 1 enemy, which enemiesAt adds first, so it shares the
		// walker's orbit.
		GameScreen.enemies.get(0).setAngle(6.2f);
		GameScreen.enemies.get(0).updatePosition(0);
		across.updateAndCheckLink(0);
		assertTrue(GameConfig.collided);
	}

	@Test
	public void frameGrabFlipsRows() {
		l0.i_2.b = new l0.j_2();
		l0.i_2.b.w = 1;
		l0.i_2.b.h = 2;
		l0.i_2.f = new t0.f_2();
		l0.i_2.f.d(1, 0, 0, 1);
		l0.i_2.f.f0(16384);
		byte[] red = { -1, 0, 0, -1 }, none = { 0, 0, 0, 0 };
		// Three rows are read while h is 2. Unflipped, the test expects two red rows and then a
		// zero row; flipped, it expects the same rows in reverse.
		ScreenUtil.createFrameBuffer(0, 0, 1, 3, false);
		assertArrayEquals(concat(red, red, none), ScreenUtil.renderTarget.W().array());
		ScreenUtil.createFrameBuffer(0, 0, 1, 3, true);
		assertArrayEquals(concat(none, red, red), ScreenUtil.renderTarget.W().array());
	}

	/**
	 * Each row must be 4 bytes. A shorter row makes arraycopy throw, and a longer one is cut to 4.
	 */
	static byte[] concat(byte[]... rows) {
		byte[] all = new byte[rows.length * 4];
		for (int i = 0; i < rows.length; i++)
			System.arraycopy(rows[i], 0, all, i * 4, 4);
		return all;
	}
}
