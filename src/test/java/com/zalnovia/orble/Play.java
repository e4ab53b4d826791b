/*
 * Robolectric entry point that replays the commands in the play property: wait, tap, back, pause
 * and resume. After each command it prints the screen shown, a round's ring and state, the level,
 * score and bests, and any new activities, toasts and dialogs. Its static helpers serve the other
 * tests too: idle advances the main looper; tap and back send a down and an up, each followed by
 * one frame; and screen reads the last logged screen name.
 */
package com.zalnovia.orble;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import game.Actor;
import game.GameConfig;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: launches AndroidLauncher as the host does and plays the commands of the system
 * property "play", e.g. mvn -q test -Dtest=Play -Dplay="wait 3000; tap 600 1000".
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = { "game", "com.zalnovia.orble" })
public class Play {

	/** One frame of the game's loop, in milliseconds. */
	static final long FRAME = 16;

	@Test
	public void play() {
		// Sends Robolectric's log to standard output, so the game's own log lines appear among the
		// printed reports.
		ShadowLog.stream = System.out;
		ActivityController<AndroidLauncher> controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
		AndroidLauncher activity = controller.get();
		int toasts = 0, dialogs = 0;
		// Without the property the run only waits 3000 ms, which is enough for the splash.
		for (String command : System.getProperty("play", "wait 3000").split(";")) {
			// A command missing a number throws ArrayIndexOutOfBoundsException, and an unknown
			// command word ends the run with IllegalArgumentException.
			String[] words = command.trim().split("\\s+");
			switch (words[0]) {
			case "wait":
				idle(Long.parseLong(words[1]));
				break;
			case "tap":
				tap(activity, Float.parseFloat(words[1]), Float.parseFloat(words[2]));
				break;
			case "back":
				back(activity);
				break;
			case "pause":
				controller.pause();
				break;
			case "resume":
				controller.resume();
				break;
			default:
				throw new IllegalArgumentException("unknown command: " + command);
			}
			// Read after each command, so a command that changes the screen is reported with the
			// new one.
			Object shown = Launched.get(Launched.get(activity, "listener"), "screen");
			// Ring and state are read only when a GameScreen is shown.
			String round = shown instanceof GameScreen ? ", ring " + ((Actor) Launched.get(shown, "player")).getOrbit()
					+ ", state " + Launched.get(shown, "state") : "";
			System.out.println("> " + command.trim() + ": screen " + screen() + round + ", level " + GameConfig.level + ", score "
					+ GameConfig.score + ", best " + Arrays.toString(GameConfig.bestScores));
			// Drains every activity started since the previous command, so each is printed once.
			for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null;)
				System.out.println("  activity " + intent + " " + intent.getExtras());
			for (; toasts < ShadowToast.shownToastCount(); toasts++)
				System.out.println("  toast " + ShadowToast.getTextOfLatestToast());
			// dialogs indexes the list of shown dialogs. Each new dialog is printed by its
			// message, or by the dialog object itself when it is not an AlertDialog.
			for (; dialogs < ShadowDialog.getShownDialogs().size(); dialogs++) {
				Dialog dialog = ShadowDialog.getShownDialogs().get(dialogs);
				System.out.println("  dialog " + (dialog instanceof AlertDialog ? shadowOf((AlertDialog) dialog).getMessage() : dialog));
			}
		}
	}

	/** Lets ms milliseconds of frames run. */
	static void idle(long ms) {
		// Moves the main looper's clock forward by ms and runs what falls due, so the game's
		// frames advance as time passes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** The game's view, as AndroidLauncher lays it out. */
	static View gameView(AndroidLauncher activity) {
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The game view is the first child of the content view's first child; taps depend on
		// AndroidLauncher keeping that layout.
		return ((ViewGroup) content.getChildAt(0)).getChildAt(0);
	}

	/** A finger down at pixel x, y (from the top left) for one frame, then lifted. */
	static void tap(AndroidLauncher activity, float x, float y) {
		touch(activity, MotionEvent.ACTION_DOWN, x, y);
		// The frame between down and up lets the game see the finger down and the lift in separate
		// frames.
		idle(FRAME);
		touch(activity, MotionEvent.ACTION_UP, x, y);
		idle(FRAME);
	}

	static void touch(AndroidLauncher activity, int action, float x, float y) {
		// Down time and event time are both now, with meta state 0; the event is recycled once
		// dispatched.
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		gameView(activity).dispatchTouchEvent(event);
		event.recycle();
	}

	/** The back key held for one frame. */
	static void back(AndroidLauncher activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle(FRAME);
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle(FRAME);
	}

	/** The simple name of the screen shown last, from the game's log. */
	static String screen() {
		// Keeps the last matching line, so the name is the most recent screen; null when no
		// "screen " line was logged. substring(7) skips that prefix.
		String shown = null;
		for (ShadowLog.LogItem item : ShadowLog.getLogs())
			if (item.msg.startsWith("screen "))
				shown = item.msg.substring(7);
		return shown;
	}
}
