/*
 * Base of the Robolectric tests. Before each test it resets the static flags on
 * com.android.billingclient.api.b_2 and the lists on p3.k_2. Its helpers launch AndroidLauncher,
 * drive taps through Play, read SharedPreferences and log tags, and reach private fields and
 * no-argument methods by reflection. screen() reads the activity's listener field and then that
 * object's screen field, so tests see whichever screen the game shows at that moment.
 */
package com.zalnovia.orble;

import android.content.Intent;
import android.content.SharedPreferences;

import game.GameConfig;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** Launches AndroidLauncher as Play does, on a 720x1280 phone, and reads what the game shows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = { "game", "com.zalnovia.orble" })
public abstract class Launched {

	ActivityController<AndroidLauncher> controller;
	AndroidLauncher activity;

	@Before
	public void resetServices() {
		// These values are static, so without this reset an owned flag or recorded scores would
		// carry over from one test into the next.
		com.android.billingclient.api.b_2.setOwned(false);
		com.android.billingclient.api.b_2.setConnectionFails(false);
		p3.k_2.unlocked.clear();
		p3.k_2.scores.clear();
	}

	/** Launches the game and lets the splash load everything. */
	void launch() {
		controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
		activity = controller.get();
		// 3000 ms covers the splash; LaunchTest finds the menu up after 1050 ms.
		Play.idle(3000);
	}

	/** Launches after five games played, so the menu starts rounds, and starts one of the level. */
	void startRound(int level) {
		// With 5 games stored, a level tap sets that level rather than leaving the tutorial
		// pending.
		prefs("GameDetails").edit().putInt("games", 5).commit();
		launch();
		tapLevel(level);
	}

	/** Taps the menu's button of that level. */
	void tapLevel(int level) {
		// Touch y counts down from the top while levelY counts up, so 0.15 + 0.15 × level equals 1
		// minus levelY's fraction. Level 1 is 0.3 of the height from the top, which matches 0.7
		// from the bottom; on 1280 pixels that is y 384.
		tap(GameConfig.screenWidth * 3 / 4, GameConfig.screenHeight * (0.15f + 0.15f * level));
		Play.idle(100);
	}

	void tap(float x, float y) {
		Play.tap(activity, x, y);
	}

	static SharedPreferences prefs(String name) {
		// These are the application's preference files the game reads and writes, so tests can
		// seed them before launch and inspect them afterwards.
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
	}

	Object screen() {
		return get(get(activity, "listener"), "screen");
	}

	Intent nextActivity() {
		return org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
	}

	static List<String> log(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			messages.add(item.msg);
		return messages;
	}

	static Field field(Object target, String name) throws NoSuchFieldException {
		// Climbs from the runtime class through its superclasses, so fields declared higher up are
		// found too. The loop ends by returning a field or by rethrowing.
		for (Class<?> type = target.getClass();; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return field;
			} catch (NoSuchFieldException e) {
				// The last NoSuchFieldException is rethrown only once no superclass is left.
				if (type.getSuperclass() == null)
					throw e;
			}
		}
	}

	static Object get(Object target, String name) {
		try {
			return field(target, name).get(target);
		} catch (ReflectiveOperationException e) {
			// Wrapping in AssertionError makes a missing or unreadable field fail the test without
			// checked exceptions.
			throw new AssertionError(e);
		}
	}

	static void set(Object target, String name, Object value) {
		try {
			field(target, name).set(target, value);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	static void call(Object target, String name) {
		try {
			// Unlike field(), this searches only the runtime class itself, and only for methods
			// without parameters.
			Method method = target.getClass().getDeclaredMethod(name);
			method.setAccessible(true);
			method.invoke(target);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** The game screen's state, e.g. PLAY. */
	String state() {
		return get(screen(), "state").toString();
	}
}
