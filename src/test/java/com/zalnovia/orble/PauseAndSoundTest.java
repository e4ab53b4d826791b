/*
 * Pause and sound checks on a level-1 round. The pause button, the back key and an activity pause
 * each leave the round paused with its music paused, and the sound button steps the stored setting
 * through 1, 2 and 0.
 */
package com.zalnovia.orble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import game.GameConfig;

import java.util.List;

import org.junit.Test;

public class PauseAndSoundTest extends Launched {

	String lastMusic() {
		List<String> audio = log("Audio");
		// Drops the "sound" lines so that only music events remain; with none left, get throws.
		audio.removeIf(line -> line.startsWith("sound"));
		return audio.get(audio.size() - 1);
	}

	@Test
	public void pauseButtonBackKeyAndActivityPausePauseTheRound() {
		startRound(1);
		tap(670, 50);
		assertEquals("PAUSE", state());
		assertEquals("pause audio/gameScreen.ogg", lastMusic());
		tap(360, 1057);
		assertEquals("PLAY", state());
		assertEquals("play audio/gameScreen.ogg", lastMusic());
		Play.back(activity);
		assertEquals("PAUSE", state());
		tap(360, 1057);
		// Across an activity pause and resume, the round stays paused and the music's last event
		// is still a pause.
		controller.pause();
		assertEquals("PAUSE", state());
		controller.resume();
		Play.idle(100);
		assertEquals("pause audio/gameScreen.ogg", lastMusic());
		tap(140, 1057);
		assertTrue(screen() instanceof ReplayScreen);
	}

	@Test
	public void soundButtonCyclesTheSetting() {
		startRound(1);
		// Each row is {stored setting, sfxEnabled, music volume}. Starting from setting 0, taps
		// give 1, 2, then 0 again.
		int[][] cycle = { { 1, 1, 0 }, { 2, 0, 0 }, { 0, 1, 1 } };
		for (int[] step : cycle) {
			tap(50, 50);
			assertEquals(step[0], prefs("GameDetails").getInt("sound", -1));
			assertEquals(step[1], GameConfig.sfxEnabled);
			assertEquals("volume " + (float) step[2] + " audio/gameScreen.ogg", lastMusic());
		}
	}
}
