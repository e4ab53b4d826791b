/*
 * Menu screen. create loads the atlas for the current dpi bucket, two fonts, the menu music and a
 * button sound from the shared asset manager, then puts one button per level and a bottom row of
 * four onto the stage. render draws each level's rank name and best score beside its button,
 * tracks the back key across frames through backHeld and backPressTime, and then steps and draws
 * the stage. levelY is filled in create and read by every render, so create has to run first.
 * pause, resume and dispose act only on the menu music.
 */
package com.zalnovia.orble;

import game.GameConfig;
import game.MainGame;
import game.MainScreen;

/**
 * The menu: picks level 1, 2 or 3 and plays it, opens the achievements and the three links, and
 * leaves the game on a second back press within 2000 ms.
 */
public class ReplayScreen extends PlatformBridge {

	private j1.h_2 stage;
	private k1.l_2 uiAtlas;
	private u0.k_2 renderer;
	private u0.b_2 bigFont;
	private u0.b_2 smallFont;
	private p0.a_2 menuMusic;
	private p0.b_2 buttonSound;
	/**
	 * Centre heights of the level buttons, indexed by level 1 to 3.
	 */
	private float[] levelY;
	/**
	 * Starts true, so a back key still held from the screen before counts only once released.
	 */
	private boolean backHeld = true;
	private long backPressTime;

	public ReplayScreen(MainGame g) {
		super(g);
	}

	/**
	 * Every name passed in needs both a "ButtonUp" and a "ButtonDown" region in menuScreen.pack:
	 * that covers the lowercased rank names of levels 1 to 3, "achievements" and the three link
	 * names.
	 */
	private void addButton(String name, float x, float y, l1.c_2 listener) {
		k1.e_2 button = new k1.e_2(uiAtlas.y(name + "ButtonUp"), uiAtlas.y(name + "ButtonDown"));
		button.X(x, y, 1);
		button.j(listener);
		stage.U(button);
	}

	/**
	 * The text is measured into the shared GameConfig.glyphLayout, and drawing then reads from
	 * that layout, so each call overwrites what the previous call measured.
	 */
	private void drawCentred(u0.b_2 font, String text, float x, float y) {
		GameConfig.glyphLayout.d(font, text);
		font.m(renderer, GameConfig.glyphLayout, x - GameConfig.glyphLayout.b / 2, y + GameConfig.glyphLayout.c / 2);
	}

	@Override
	public void create() {
		renderer = new u0.k_2();
		stage = new j1.h_2();
		// The pack path depends on MainScreen.dpiBucket, so the bucket must be set before create
		// runs; LaunchTest expects "SD", "MD" or "LD" there.
		uiAtlas = new k1.l_2(services.getAssetManager().A("res/" + MainScreen.dpiBucket + "/menuScreen.pack", u0.l_2.class));

		bigFont = services.getAssetManager().A("fontBig.ttf", u0.b_2.class);
		smallFont = services.getAssetManager().A("fontSmall.ttf", u0.b_2.class);
		bigFont.H(t0.b_2.g);
		smallFont.H(t0.b_2.g);

		menuMusic = services.getAssetManager().A("audio/menuScreen.ogg", p0.a_2.class);
		menuMusic.k(true);
		menuMusic.O(GameConfig.musicEnabled);
		menuMusic.z();
		buttonSound = services.getAssetManager().A("audio/button.wav", p0.b_2.class);

		// Level buttons on the right, each beside its rank name and best score on the left.
		levelY = new float[] { 0, GameConfig.screenHeight * 0.7f, GameConfig.screenHeight * 0.55f, GameConfig.screenHeight * 0.4f };
		// Slot 0 of levelY is filler, so level numbers 1 to 3 index it directly. On the
		// 1280-pixel-high screen the tests use, level 2's button centre sits at 1280 × 0.55 = 704
		// from the bottom.
		for (int i = 1; i <= 3; i++) {
			// The loop variable changes on every pass, so each listener captures its own final
			// copy of the level.
			final int level = i;
			addButton(GameConfig.ranks[level].toLowerCase(), GameConfig.screenWidth * 3 / 4, levelY[level], new l1.c_2() {
				@Override
				public void l(j1.f_2 event, float x, float y) {
					buttonSound.u(GameConfig.sfxEnabled);
					// Level 0, the tutorial, stays pending: GameScreen plays it, then moves on to
					// level 1 itself.
					if (GameConfig.level != 0)
						GameConfig.level = level;
					// Tapped with level 0 still pending, the chosen level is dropped. MenuTest
					// taps level 3 on a first install and still finds level 0.
					services.g(new GameScreen(services));
				}
			});
		}

		// Bottom row: achievements, then the developer, music and libGDX links.
		addButton("achievements", GameConfig.screenWidth / 8, GameConfig.screenHeight / 8, new l1.c_2() {
			@Override
			public void l(j1.f_2 event, float x, float y) {
				MainGame.listener.showAchievements();
			}
		});
		// openLink receives the position in this array, 0 to 2; the names only choose atlas
		// regions.
		String[] links = { "developer", "music", "libgdx" };
		for (int i = 0; i < links.length; i++) {
			final int link = i;
			// (2i + 3) / 8 of the width places the links at 3/8, 5/8 and 7/8, after achievements
			// at 1/8. On a 720-wide screen that gives 270, 450 and 630, the x values MenuTest
			// taps.
			addButton(links[i], GameConfig.screenWidth * (2 * i + 3) / 8, GameConfig.screenHeight / 8, new l1.c_2() {
				@Override
				public void l(j1.f_2 event, float x, float y) {
					MainGame.listener.openLink(link);
				}
			});
		}

		// stage receives input
		l0.i_2.d.b(stage);

		l0.i_2.d.a(true);
	}

	@Override
	public void pause() {
		menuMusic.b();
	}

	@Override
	public void resume() {
		menuMusic.z();
	}

	@Override
	public void render(float delta) {
		// color Screen
		l0.i_2.f.d(0.12941177f, 0.12941177f, 0.12941177f, 1f);
		// clear the color buffer
		l0.i_2.f.f0(16384);

		renderer.E();
		// Each rank name is drawn screenHeight / 40 above its button's centre height and each best
		// score screenHeight / 30 below it, both centred at a quarter of the width.
		for (int i = 1; i <= 3; i++) {
			drawCentred(bigFont, GameConfig.ranks[i], GameConfig.screenWidth / 4, levelY[i] + GameConfig.screenHeight / 40);
			drawCentred(smallFont, Integer.toString(GameConfig.bestScores[i]), GameConfig.screenWidth / 4, levelY[i] - GameConfig.screenHeight / 30);
		}
		renderer.j();

		// back key: a new press shows the toast, a second one within 2000 ms exits
		boolean back = l0.i_2.d.f(4);
		// backHeld holds the previous frame's state, so only the frame where the key goes from up
		// to down counts. A key held for many frames counts once.
		if (back && !backHeld) {
			// A backPressTime of 0 means there was no earlier press. Otherwise the game exits only
			// if this press comes under 2000 ms after the last counted one: presses 2500 ms apart
			// each show a toast, as MenuTest drives.
			if (backPressTime > 0 && System.currentTimeMillis() - backPressTime < 2000) {
				l0.i_2.a.exit();
			} else {
				MainGame.listener.showExitToast();
				// Each toast starts the 2000 ms window again from this press.
				backPressTime = System.currentTimeMillis();
			}
		}
		// Stored after the check, so the next frame compares against this frame.
		backHeld = back;

		stage.T(delta);
		stage.c0();
	}

	@Override
	public void dispose() {
		menuMusic.d();
	}
}
