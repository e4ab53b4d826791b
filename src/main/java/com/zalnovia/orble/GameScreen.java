/*
 * Runs one game screen as a state machine: NEW resets the round and goes to TUTORIAL on level 0 or
 * PLAY otherwise, PLAY leads to PAUSE or GAMEOVER, and GAMEOVER hands over to RETRY after one
 * frame. Each render call runs updateState, then drawScene inside renderer.E and renderer.j, then
 * tweenManager.d, then the stage that holds the buttons. Round data (score, level, flipArmed,
 * collided, lastTime) lives in static GameConfig fields, and the enemy list is a static field
 * shared with the tutorial. Inside TUTORIAL a second state machine walks through the lesson.
 * create must run before the first render because it builds every sprite, font, sound and button
 * and sets state to NEW.
 */
package com.zalnovia.orble;

import j1.h_2;

import java.util.ArrayList;

import game.Actor;
import game.ActorAccessor;
import game.GameConfig;
import game.ColorAccessor;
import game.MainGame;
import game.MainScreen;
import game.ScreenUtil;
import game.Signs;

import u0.j_2;
import u0.k_2;

public class GameScreen extends PlatformBridge {

	/**
	 * Copied from MainScreen.dpiScale in create before any sprite is built, because createSprite
	 * multiplies region sizes by it.
	 */
	private float scale;

	private p0.a_2 gameMusic;

	private j_2 ball;
	private j_2 enemy;
	private j_2 collectible;
	private j_2 flipCollectible;
	/**
	 * Static and shared. resetGame clears and refills it each round; the tutorial reads index 0
	 * and spawnTarget reads index level.
	 */
	public static ArrayList<Enemy> enemies;
	/**
	 * Indexed by orbit number 0..4, so list order matters: index 0 replaces the score while the
	 * player is on orbit 0, index 2 is drawn as background, and 1, 3 and 4 share one gate.
	 */
	private ArrayList<j_2> orbits;

	private k1.e_2 playButton;
	private k1.e_2 retryButton;
	private k1.e_2 shareButton;
	private k1.e_2 backButton;
	private k1.e_2 pauseButton;
	private k1.e_2 soundButton;
	private k1.e_2 noAdButton;
	private k1.e_2 rateButton;
	private k1.e_2 leaderBoardButton;

	private j_2 blinkingNew;
	private j_2 bestBanner;
	private j_2 bestBannerBottom;
	private j_2 rightGuide;
	private j_2 leftGuide;

	private j_2 tutorialBegin;
	private j_2 tutorialCollect;
	private j_2 tutorialAvoid;
	private j_2 tutorialStartGame;
	/**
	 * Indexed by tutorialStep, which goes from 0 to 3 over the tutorial, so four entries cover
	 * every step.
	 */
	private j_2 tutorialSteps[];

	private p0.b_2 buttonSound;
	private p0.b_2 collectSound;
	private p0.b_2 gameOverSound;
	private u0.b_2 verySmallFont;
	private u0.b_2 smallFont;
	private u0.b_2 mediumFont;
	private u0.b_2 veryBigFont;
	private u0.b_2 biggestFont;
	/**
	 * Set to "TUTORIAL" or "BEST" by resetGame and to "GAME OVER" by checkGameOver; drawScene
	 * draws it above bestBanner.
	 */
	private String headerText;
	private t0.b_2 textColor = new t0.b_2(0.77254903f, 0.31764707f, 0.2901961f, 1);

	private k1.l_2 uiAtlas;
	private u0.l_2 atlas;

	private Walker player;
	private Target target;

	private GameState state;
	private TutorialState tutorialState;
	/**
	 * Set to 1..11 at each reset point. A collect arms the flip when score + 1 is a multiple of
	 * it.
	 */
	private int flipInterval;
	/**
	 * Reset by resetGame and by every collect. The tutorial waits 2000 ms from it, and spawnTarget
	 * waits spawnDelay from it.
	 */
	private long stateStartTime;
	private long gameOverTime;

	private h0.h_2 tweenManager;

	/**
	 * Latch for the blinking "new best" sprite. Cleared by resetGame and set the first frame the
	 * score passes the stored best.
	 */
	private boolean newShown;
	private t0.a_2 camera;
	private p1.c_2 viewport;
	private k_2 renderer;
	private h_2 stage;

	private int tutorialStep;

	public GameScreen(MainGame g) {
		super(g);
	}

	/**
	 * Creates at most one target at a time. The time passed in is GameConfig.lastTime from the
	 * previous frame, because PLAY updates lastTime only after this call. After the first spawn
	 * spawnDelay stays at 1000, so each later target appears about one second after the last
	 * collect reset stateStartTime. Example: a collect at t = 5000 allows a spawn on the first
	 * frame whose time is past 6000.
	 */
	private void spawnTarget(long time) {
		if (time - stateStartTime > GameConfig.spawnDelay && target == null) {
			GameConfig.spawnDelay = 1000;

			// show collectibles
			h0.d_2.I(collectible, 1).K(0).x(tweenManager);
			h0.d_2.M(collectible, 1, 0.8f).K(1).x(tweenManager);
			if (GameConfig.flipArmed) {
				h0.d_2.I(flipCollectible, 1).K(0).x(tweenManager);
				h0.d_2.M(flipCollectible, 1, 0.8f).K(1).x(tweenManager);
			}

			// nextInt(4) yields 0..3, so the sign is 1..4.
			int newSign = GameConfig.random.nextInt(4) + 1;
			int newSize = 20;

			// slower target for sign 2 when the checked enemy runs at about the default target speed
			if (newSign == 2 && Math.abs(enemies.get(GameConfig.level).getSpeed() - 20) < 2) {
				newSize = 15;
			}

			target = new Target(newSign, newSize, 45);
		}
	}

	/**
	 * Runs on the given sprite the same I/M pair that spawnTarget runs on the collectibles, with
	 * an extra E(i0.b_2.a) on the second call. The tutorial uses it for each banner it brings in.
	 */
	private void popIn(j_2 sprite) {
		h0.d_2.I(sprite, 1).K(0).x(tweenManager);
		h0.d_2.M(sprite, 1, 1).K(1).E(i0.b_2.a).x(tweenManager);
	}

	/**
	 * Advances the outer state by at most one transition per frame. After the switch it updates
	 * the orbit sprites with the current Signs values. Orbits 1, 3 and 4 go through the same p().d
	 * gate that drawScene uses, and orbit 2 is updated every frame.
	 */
	private void updateState(float delta) {
		switch (state) {
		case TUTORIAL:
			// Keeps lastTime current during the tutorial, because PLAY's spawn timing and
			// GAMEOVER's interstitial check both read it.
			GameConfig.lastTime = System.currentTimeMillis();

			// The flow is STARTTUTORIAL, JUMPOUT, COLLECT, AVOID, then INPUT until the tween
			// callback sets STARTGAME, then INPUT again until the play button is tapped. INPUT has
			// no case here, so only the shared updates below run in it.
			switch (tutorialState) {
			case STARTTUTORIAL: {
				// stateStartTime comes from resetGame, so the first hint appears two seconds after
				// the round starts.
				if (System.currentTimeMillis() - stateStartTime > 2000) {
					// beginTutorial
					popIn(tutorialBegin);
					h0.d_2.I(rightGuide, 0).K(1).x(tweenManager);
					h0.d_2.M(rightGuide, 0, 1).K(0).s(-1, 0).x(tweenManager);
					tutorialState = TutorialState.JUMPOUT;
				}
			}
				break;

			case JUMPOUT: {
				// The player starts on orbit 0 (Walker(0, ...)). Reaching orbit 1 ends this step
				// and sets a fixed sign-4 target instead of one from spawnTarget.
				if (player.getOrbit() == 1) {
					tutorialStep++;

					popIn(tutorialCollect);
					h0.d_2.I(collectible, 1).K(0).x(tweenManager);
					h0.d_2.M(collectible, 1, 0.8f).K(1).x(tweenManager);
					target = new Target(4, 20, 45);
					tutorialState = TutorialState.COLLECT;
				} else {
					moveOnTouch(delta);
				}
			}
				break;

			case COLLECT: {
				// Once on orbit 4 the player is no longer moved by touch, so it stays on that
				// orbit until collectTarget clears the target.
				if (player.getOrbit() == 4) {
					rightGuide.B(0);
				} else {
					moveOnTouch(delta);
				}
				// collectTarget sets target to null on a hit. That also adds score and speed
				// exactly as in PLAY.
				if (target == null) {
					tutorialStep++;

					// stop the guide animation
					tweenManager.c(rightGuide);

					// beginAvoid
					popIn(tutorialAvoid);
					enemy.L(0);
					h0.d_2.I(enemy, 1).K(0).x(tweenManager);
					h0.d_2.M(enemy, 1, 0.8f).K(1).x(tweenManager);
					// The start angle is the player angle plus Signs.signs[4] times 1.57 radians,
					// which is just under a quarter turn, then converted to degrees. Example: a
					// player angle of 0 with a sign of -1 gives about -89.95 degrees.
					enemies.add(new Enemy(4, 20, (float) Math.toDegrees(player.getAngle() + Signs.signs[4] * 1.57f)));
					h0.d_2.I(leftGuide, 0).K(1).x(tweenManager);
					h0.d_2.M(leftGuide, 0, 1).K(0).s(-1, 0).x(tweenManager);
					leftGuide.B(0);
					tutorialState = TutorialState.AVOID;
				} else {
					collectTarget();
				}
			}
				break;

			case AVOID: {
				// Takes the angle difference in degrees and wraps it into [-180, 180]. Example:
				// player at 350 and enemy at 10 gives 340, which wraps to -20; 20 < 30, so the
				// step triggers.
				if (Math.abs(Math.IEEEremainder(Math.toDegrees(player.getAngle()) - Math.toDegrees(enemies.get(0).getAngle()), 360)) < 30) {
					h0.d_2.I(player, 0).K(player.getOpacity()).x(tweenManager);
					// The listener ignores the event type, so any callback from this tween moves
					// the tutorial on to STARTGAME.
					h0.d_2.M(player, 0, 1).K(0).x(tweenManager).v(new h0.f_2(){
						@Override
						public void a(int type, h0.a_2<?> source) {
							tutorialState = TutorialState.STARTGAME;
						}
					});
					
					h0.d_2.I(enemies.get(0), 0).K(enemies.get(0).getOpacity()).x(tweenManager);
					h0.d_2.M(enemies.get(0), 0, 1).K(0).x(tweenManager);

					// INPUT parks the tutorial while the tweens run, so this branch does not fire
					// again on every frame the player stays near the enemy.
					tutorialState = TutorialState.INPUT;
				}
			}
				break;

			case STARTGAME: {
				// Both opacities are set back to 1 here because the AVOID tweens above started
				// from the current opacity and end at 0.
				if (player.getOrbit() == 3) {
					tutorialStep++;
					player.setOpacity(1);
					enemies.get(0).setOpacity(1);
					
					popIn(tutorialStartGame);
					// Centers the play button for the tutorial. Its listener moves it back to the
					// banner row before leaving the tutorial.
					playButton.X(GameConfig.screenWidth / 2, GameConfig.screenHeight / 2, 1);
					stage.U(playButton);
					orbits.get(1).L(0);
					tutorialState = TutorialState.INPUT;
				} else {
					moveOnTouch(delta);
				}
			}
				break;
			}

			// These updates run after every tutorial sub-state, including INPUT, so objects keep
			// moving while the tutorial waits.
			player.updateAndCheckLink(delta);
			for (Enemy e : enemies)
				e.update(delta);
			if (target != null)
				target.update(delta);
			break;

		case PLAY:

			// spawnTarget has to run before lastTime is refreshed, so it always sees the previous
			// frame's time.
			spawnTarget(GameConfig.lastTime);
			GameConfig.lastTime = System.currentTimeMillis();

			// back key
			if (l0.i_2.d.f(4)) {
				state = GameState.PAUSE;
			}

			// Order within the frame: enemies move, input moves the player, the player updates,
			// then the collect check and last the game-over check, so both checks see this frame's
			// positions.
			for (Enemy e : enemies)
				e.update(delta);
			moveOnTouch(delta);
			player.updateAndCheckLink(delta);
			if (target != null)
				target.update(delta);
			collectTarget();
			checkGameOver();
			break;

		// Runs every frame while paused, so the stop call and the adds of the three buttons are
		// repeated until the play button or the back key leaves this state.
		case PAUSE:
			gameMusic.b();
			// The tutorial may have left the play button centered, so it is put back on the bottom
			// banner row.
			playButton.X(GameConfig.screenWidth / 2, bestBannerBottom.x() + bestBannerBottom.q() / 2, 1);
			stage.U(backButton);
			stage.U(playButton);
			stage.U(noAdButton);

			if (l0.i_2.d.f(4)) {
				buttonSound.u(GameConfig.sfxEnabled);
				services.g(new ReplayScreen(services));
			}
			break;

		case GAMEOVER:

			// lastTime here is the last PLAY frame's time. The listener is called only when more
			// than roundDuration has passed since lastAdTime, and lastAdTime is then reset.
			if (GameConfig.lastTime - GameConfig.lastAdTime > GameConfig.roundDuration) {
				MainGame.listener.showInterstitialIfReady();
				GameConfig.lastAdTime = System.currentTimeMillis();
			}

			// GAMEOVER lasts exactly one frame: it sets the game-over button set and hands over to
			// RETRY.
			stage.a0();
			stage.U(rateButton);
			stage.U(leaderBoardButton);
			stage.U(shareButton);
			stage.U(retryButton);
			stage.U(noAdButton);
			stage.U(backButton);
			state = GameState.RETRY;
			break;

		case RETRY:

			// checkGameOver disabled these three buttons. They are enabled again only after 500 ms
			// past gameOverTime, so a tap in that first half-second does not reach them.
			if (System.currentTimeMillis() - gameOverTime > 500) {
				backButton.b0(j1.i_2.enabled);
				retryButton.b0(j1.i_2.enabled);
				noAdButton.b0(j1.i_2.enabled);
			}

			if (l0.i_2.d.f(4)) {
				buttonSound.u(GameConfig.sfxEnabled);
				services.g(new ReplayScreen(services));
			}
			break;

		// The tutorial's play button sets NEW and also calls resetGame itself, so on that path the
		// reset runs twice, once in the listener and once here.
		case NEW:
			resetGame();
			if (GameConfig.level == 0)
				state = GameState.TUTORIAL;
			else
				state = GameState.PLAY;
			break;
		}

		// orbiting anim.
		if (orbits.get(1).p().d != 0) {
			orbits.get(1).y(Signs.signs[1]);
			orbits.get(3).y(Signs.signs[3]);
			orbits.get(4).y(Signs.signs[4]);
		}
		orbits.get(2).y(Signs.signs[2]);
	}

	private void moveOnTouch(float delta) {
		// This runs on every frame the condition holds, so the orbit moves by one per such
		// frame, not once per tap, and the ball pulse restarts each time.
		if (l0.i_2.d.c() && l0.i_2.d.g() > GameConfig.screenHeight / 2) {
			// Compares d() with half the screen width: past the middle asks for orbit + 1,
			// otherwise orbit - 1. Example: orbit 2 with d() beyond half the width calls
			// seekOrbit(3, delta). updateSign then runs after the orbit request.
			if (l0.i_2.d.d() > GameConfig.screenWidth / 2) {
				player.seekOrbit(player.getOrbit() + 1, delta);
			} else {
				player.seekOrbit(player.getOrbit() - 1, delta);
			}
			h0.d_2.I(ball, 1).K(0.8f).x(tweenManager);
			h0.d_2.M(ball, 1, 1).K(1).E(i0.a_2.b).x(tweenManager);
			player.updateSign();
		}
	}

	/**
	 * Runs on every PLAY frame and every COLLECT frame of the tutorial. Setting target to null at
	 * the end means each target is counted once, and resetting stateStartTime restarts the spawn
	 * delay.
	 */
	private void collectTarget() {
		// condition to hit walker
		if (target != null && Math.abs(Math.IEEEremainder(player.getAngle() - target.getAngle(), 2 * Math.PI)) < 10
				&& player.getShape().a(target.getShape())) {

			// A hit counts only while collectible.t() is above 0.9.
			if (collectible.t() > 0.9f) {
				collectSound.u(GameConfig.sfxEnabled);
				flipCollectible.M(0, 0);
				h0.d_2.I(collectible, 1).K(1).x(tweenManager);
				h0.d_2.M(collectible, 1, 0.8f).K(0).x(tweenManager);

				if (GameConfig.score++ > GameConfig.bestScores[GameConfig.level])
					GameConfig.saveBestScore();
				// Disarming comes before the arming check below, so the same collect that performs
				// a flip can arm the next one.
				if (GameConfig.flipArmed) {
					Signs.flipSigns();
					player.updateSign();
					for (Enemy e : enemies)
						e.flip();
					flipInterval = GameConfig.random.nextInt(11) + 1;
					GameConfig.flipArmed = false;
				}
				// flipInterval is at least 1, so this modulo never divides by zero. Example: with
				// an interval of 3 and score now 5, 6 % 3 == 0 sets flipArmed, which shows
				// flipCollectible on the next spawn and flips the signs on the next collect.
				if ((GameConfig.score + 1) % flipInterval == 0) {
					GameConfig.flipArmed = true;
				}

				// Each collect adds 0.3 to every enemy and to the player. Example: after 10
				// collects each speed is 3.0 higher than its start value.
				for (Enemy e : enemies) {
					e.setSpeed(e.getSpeed() + 0.3f);
				}
				player.setSpeed(player.getSpeed() + 0.3f);

				stateStartTime = System.currentTimeMillis();
				target = null;
			}
		}
	}

	/**
	 * Draw order decides what ends up on top: background and banner first, then state text,
	 * orbits, enemies, the ball, the collectibles, and last the header and the best-score area.
	 */
	private void drawScene() {

		drawBackground();

		// score
		switch (state) {
		case RETRY:
			// Scores up to 99 use biggestFont and 100 or more use veryBigFont. The text is
			// centered by subtracting half of glyphLayout.b from half the screen width.
			if (GameConfig.score < 100) {
				biggestFont.H(t0.b_2.g);
				GameConfig.glyphLayout.d(biggestFont, Integer.toString(GameConfig.score));
				biggestFont.m(renderer, GameConfig.glyphLayout, GameConfig.screenWidth / 2 - GameConfig.glyphLayout.b / 2, GameConfig.screenHeight / 2 + GameConfig.glyphLayout.c / 2);
			} else {
				veryBigFont.H(t0.b_2.g);
				GameConfig.glyphLayout.d(veryBigFont, Integer.toString(GameConfig.score));
				veryBigFont.m(renderer, GameConfig.glyphLayout, GameConfig.screenWidth / 2 - GameConfig.glyphLayout.b / 2, GameConfig.screenHeight / 2 + GameConfig.glyphLayout.c / 2);
			}
			mediumFont.H(t0.b_2.g);
			GameConfig.glyphLayout.d(mediumFont, GameConfig.ranks[GameConfig.level]);
			mediumFont.m(renderer, GameConfig.glyphLayout, GameConfig.screenWidth / 2 - GameConfig.glyphLayout.b / 2, GameConfig.screenHeight * 3 / 10);
			// Font colors are shared state, so each block sets the color it needs before drawing:
			// mediumFont is reset here and set again in the PLAY block.
			mediumFont.H(textColor);

			bestBannerBottom.o(renderer);
			break;

		case PAUSE:
			bestBannerBottom.o(renderer);
			// falls through
		case TUTORIAL:
			// tutorialStep is 0 at reset and goes up once each in JUMPOUT, COLLECT and STARTGAME,
			// so it reaches at most 3, the last index of tutorialSteps.
			if (GameConfig.level == 0) {
				tutorialSteps[tutorialStep].o(renderer);
			}

			// The tutorialAvoid default covers AVOID and STARTGAME. INPUT switches to
			// tutorialStartGame on orbit 3, and JUMPOUT and COLLECT draw their banner here and
			// leave rightGuide for the common draw below.
			j_2 tempSprite = tutorialAvoid;
			switch (tutorialState) {
			case INPUT:
				if (player.getOrbit() == 3)
					tempSprite = tutorialStartGame;
				break;
			case COLLECT:
				tempSprite = tutorialCollect;
				tempSprite.o(renderer);
				tempSprite = rightGuide;
				break;
			case JUMPOUT:
				tempSprite = tutorialBegin;
				tempSprite.o(renderer);
				tempSprite = rightGuide;
				break;
			case AVOID:
				tempSprite = tutorialAvoid;
				break;
			case STARTGAME:
				leftGuide.o(renderer);
				tempSprite = tutorialAvoid;
				break;
			}
			// Nothing is drawn during the first two seconds, before STARTTUTORIAL hands over.
			if (tutorialState != TutorialState.STARTTUTORIAL)
				tempSprite.o(renderer);
			// falls through
		case PLAY:
			u0.b_2 tempFont = mediumFont;
			tempFont.H(t0.b_2.g);
			smallFont.H(t0.b_2.g);
			// Orbit 0 shows the orbit0 sprite instead of the score.
			if (player.getOrbit() != 0) {
				// Scores up to 99 use mediumFont and 100 or more use smallFont, both centered on
				// the screen.
				if (GameConfig.score < 100) {
					tempFont = mediumFont;
					GameConfig.glyphLayout.d(tempFont, Integer.toString(GameConfig.score));
				} else {
					tempFont = smallFont;
					GameConfig.glyphLayout.d(tempFont, Integer.toString(GameConfig.score));
				}
				tempFont.m(renderer, GameConfig.glyphLayout, GameConfig.screenWidth / 2 - GameConfig.glyphLayout.b / 2,
						GameConfig.screenHeight / 2 + GameConfig.glyphLayout.c / 2);
			} else {
				orbits.get(0).o(renderer);
			}
			break;

		default:
			break;
		}

		// orbits
		if (orbits.get(1).p().d != 0) {
			orbits.get(1).o(renderer);
			orbits.get(3).o(renderer);
			orbits.get(4).o(renderer);
		}

		// enemy
		for (Enemy e : enemies) {
			enemy.D(e.getX(), e.getY());
			enemy.o(renderer);
		}

		// walker
		ball.D(player.getX(), player.getY());
		ball.o(renderer);

		// collectible, flipCollectible
		if (target != null) {
			collectible.D(target.getX(), target.getY());
			flipCollectible.D(target.getX(), target.getY());
		} else {
			collectible.D(player.getX(), player.getY());
			flipCollectible.D(player.getX(), player.getY());
		}
		collectible.o(renderer);
		if (GameConfig.flipArmed)
			flipCollectible.o(renderer);

		// bestBanner
		GameConfig.glyphLayout.d(mediumFont, headerText);
		// Header y is bestBanner.x() plus twice bestBanner.q() plus 15 * dpiFactor.
		mediumFont.m(renderer, GameConfig.glyphLayout, GameConfig.screenWidth / 2 - GameConfig.glyphLayout.b / 2,
				bestBanner.x() + bestBanner.q() * 2 + 15 * MainScreen.dpiFactor);
		smallFont.H(textColor);
		verySmallFont.H(textColor);
		if (GameConfig.level != 0) {
			// On the first frame the score passes the best, only the tweens start and nothing is
			// drawn in this slot. From the next frame on, blinkingNew is drawn until resetGame
			// clears newShown.
			if (newShown) {
				blinkingNew.o(renderer);
			} else if (GameConfig.score > GameConfig.bestScores[GameConfig.level]) {
				h0.d_2.I(blinkingNew, 0).K(1).x(tweenManager);
				h0.d_2.M(blinkingNew, 0, 0.5f).K(0).t(-1, 0.1f).x(tweenManager);
				newShown = true;
			} else {
				u0.b_2 tempFont = smallFont;
				// Stored bests up to 99 use smallFont and 100 or more use verySmallFont.
				// Vertically the text sits inside the banner: bestBanner.x() + c + (q() - c) / 2.
				if (GameConfig.bestScores[GameConfig.level] < 100) {
					tempFont = smallFont;
					GameConfig.glyphLayout.d(tempFont, Integer.toString(GameConfig.bestScores[GameConfig.level]));
				} else {
					tempFont = verySmallFont;
					GameConfig.glyphLayout.d(tempFont, Integer.toString(GameConfig.bestScores[GameConfig.level]));
				}
				tempFont.m(renderer, GameConfig.glyphLayout, GameConfig.screenWidth / 2 - GameConfig.glyphLayout.b / 2,
						bestBanner.x() + GameConfig.glyphLayout.c + (bestBanner.q() - GameConfig.glyphLayout.c) / 2);
			}
		}
	}

	private void drawBackground() {
		// color Screen
		l0.i_2.f.d(0.12941177f, 0.12941177f, 0.12941177f, 1f);
		// clear the color buffer
		l0.i_2.f.f0(16384);

		// draw background
		orbits.get(2).o(renderer);

		// Orbit 2 and the top banner are drawn in every state, before anything else.
		bestBanner.o(renderer);
	}

	private void checkGameOver() {
		// GameConfig.collided ends a round here. This runs only from PLAY, and state leaves PLAY at
		// once, so the body runs once per round.
		if (GameConfig.collided) {
			gameMusic.b();
			gameOverSound.u(GameConfig.sfxEnabled);
			gameOverTime = System.currentTimeMillis();
			state = GameState.GAMEOVER;
			headerText = "GAME OVER";
			backButton.b0(j1.i_2.disabled);
			retryButton.b0(j1.i_2.disabled);
			noAdButton.b0(j1.i_2.disabled);

			// Saved before submitting, so the stored best already includes this round when the
			// listener is called.
			if (GameConfig.score > GameConfig.bestScores[GameConfig.level])
				GameConfig.saveBestScore();

			MainGame.listener.submitScore(GameConfig.level, GameConfig.score);
			// pointValues must have an entry at level + 1 for every level that can reach PLAY.
			// Achievement 4 needs a score of at least 100, and achievement 5 needs the
			// games-played count returned after incrementing to exceed 99.
			if (GameConfig.score >= GameConfig.pointValues[GameConfig.level + 1]) {
				MainGame.listener.unlockAchievement(GameConfig.level);
			}
			if (GameConfig.score > 99) {
				MainGame.listener.unlockAchievement(4);
			}

			if (GameConfig.incrementGamesPlayed() > 99) {
				MainGame.listener.unlockAchievement(5);
			}

			// Chains I/M pairs for orbits 1, 3 and 4, the ball, the enemy sprite and both
			// collectibles into one h0.c_2 object started on tweenManager.
			h0.c_2.E().G(h0.d_2.I(orbits.get(1), 0).K(1))
					.G(h0.d_2.M(orbits.get(1), 0, 0.5f).K(0)).G(h0.d_2.I(orbits.get(3), 0).K(1))
					.G(h0.d_2.M(orbits.get(3), 0, 0.5f).K(0)).G(h0.d_2.I(orbits.get(4), 0).K(1))
					.G(h0.d_2.M(orbits.get(4), 0, 0.5f).K(0)).G(h0.d_2.I(ball, 1).K(1))
					.G(h0.d_2.M(ball, 1, 2).K(0)).G(h0.d_2.I(enemy, 1).K(1))
					.G(h0.d_2.M(enemy, 1, 2).K(0)).G(h0.d_2.I(collectible, 1).K(1))
					.G(h0.d_2.M(collectible, 1, 1).K(0)).G(h0.d_2.I(flipCollectible, 1).K(1))
					.G(h0.d_2.M(flipCollectible, 1, 1).K(0)).x(tweenManager);
		}
	}

	private void resetGame() {
		// Only levels 1 to 3 start the music here, so the tutorial runs without it.
		if (GameConfig.level != 0)
			gameMusic.z();
		GameConfig.collided = false;
		GameConfig.flipArmed = false;
		GameConfig.score = 0;
		tutorialStep = 0;
		headerText = GameConfig.level == 0 ? "TUTORIAL" : "BEST";
		stateStartTime = System.currentTimeMillis();
		newShown = false;
		// Every sprite the tutorial or a game over may have changed gets the same L(0) call, so a
		// new round never starts from the previous round's values.
		blinkingNew.B(0);
		collectible.L(0);
		flipCollectible.L(0);
		enemy.L(0);
		ball.L(0);
		tutorialBegin.L(0);
		tutorialCollect.L(0);
		tutorialAvoid.L(0);
		tutorialStartGame.L(0);
		for (j_2 e : orbits) {
			e.L(0);
			e.B(1);
		}
		// buttons show / hide
		stage.a0();
		// The tutorial shows no sound or pause button. For other levels these two are the only
		// buttons during play.
		if(GameConfig.level!=0){
			stage.U(soundButton);
			stage.U(pauseButton);
		}
		// Signs are reset before the enemies are built and initialized, so a flip left over from
		// the last round does not carry into the new one.
		Signs.resetSigns();
		target = null;
		enemies.clear();
		// The third Enemy argument is in degrees, as the tutorial's Math.toDegrees call shows.
		// Level 1 puts one enemy on each of orbits 1 to 4, level 2 puts two on each at 0 and 180,
		// and level 3 puts three on each, 120 degrees apart. Level 0 starts with none; AVOID adds
		// one later.
		switch (GameConfig.level) {
		case 1:
			player = new Walker(0, 30, 90);
			enemies.add(new Enemy(1, 45, 0));
			enemies.add(new Enemy(2, 15, 180));
			enemies.add(new Enemy(3, 25, 0));
			enemies.add(new Enemy(4, 35, 180));
			break;
		case 2:
			player = new Walker(0, 35, 90);
			enemies.add(new Enemy(1, 45, 0));
			enemies.add(new Enemy(1, 45, 180));
			enemies.add(new Enemy(2, 15, 0));
			enemies.add(new Enemy(2, 15, 180));
			enemies.add(new Enemy(3, 25, 0));
			enemies.add(new Enemy(3, 25, 180));
			enemies.add(new Enemy(4, 30, 0));
			enemies.add(new Enemy(4, 30, 180));
			break;
		case 3:
			player = new Walker(0, 40, 90);
			enemies.add(new Enemy(1, 45, 0));
			enemies.add(new Enemy(1, 45, 240));
			enemies.add(new Enemy(1, 45, 120));
			enemies.add(new Enemy(2, 15, 0));
			enemies.add(new Enemy(2, 15, 120));
			enemies.add(new Enemy(2, 15, 240));
			enemies.add(new Enemy(3, 25, 0));
			enemies.add(new Enemy(3, 25, 120));
			enemies.add(new Enemy(3, 25, 240));
			enemies.add(new Enemy(4, 35, 0));
			enemies.add(new Enemy(4, 35, 120));
			enemies.add(new Enemy(4, 35, 240));
			break;
		case 0:
			player = new Walker(0, 30, 90);
			break;
		}

		// initialize runs only after the whole list is built.
		for (Enemy e : enemies) {
			e.initialize();
		}

		// animate guys
		h0.c_2.E()
				.G(h0.d_2.I(ball, 1).K(0))
				.G(h0.d_2.I(orbits.get(0), 1).K(0))
				.G(h0.d_2.I(orbits.get(1), 1).K(0))
				.G(h0.d_2.I(orbits.get(2), 1).K(0))
				.G(h0.d_2.I(orbits.get(3), 1).K(0))
				.G(h0.d_2.I(orbits.get(4), 1).K(0))
				.G(h0.d_2.I(enemy, 1).K(0))
				.G(h0.d_2.M(ball, 1, 1).K(1))
				.G(h0.d_2.M(orbits.get(0), 1, 0.4f).K(1))
				.G(h0.d_2.M(orbits.get(1), 1, 0.4f).K(1))
				.G(h0.d_2.M(orbits.get(2), 1, 0.6f).K(1))
				.G(h0.d_2.M(orbits.get(3), 1, 0.8f).K(1))
				.G(h0.d_2.M(orbits.get(4), 1, 1).K(1))
				.G(h0.d_2.M(enemy, 1, 1).K(1)).x(tweenManager);

	}

	/**
	 * N gets v() and q() each multiplied by scale. Example: 100 and 50 with a scale of 1.5 become
	 * 150 and 75.
	 */
	private j_2 createSprite(u0.m_2 atlasRegion) {
		j_2 tempSprite = new j_2(atlasRegion);
		tempSprite.N(tempSprite.v() * scale, tempSprite.q() * scale);
		tempSprite.H();
		return tempSprite;
	}

	@Override
	public void create() {
		camera = new t0.j_2(GameConfig.screenWidth, GameConfig.screenHeight);
		viewport = new p1.a_2(GameConfig.screenWidth, GameConfig.screenHeight, camera);
		renderer = new k_2();
		stage = new h_2();

		tweenManager = new h0.h_2();
		h0.d_2.H(j_2.class, new ColorAccessor());
		h0.d_2.H(Actor.class, new ActorAccessor());

		// initialize game objects
		enemies = new ArrayList<Enemy>();

		// load assets
		atlas = services.getAssetManager().A("res/" + MainScreen.dpiBucket + "/gameScreen.pack", u0.l_2.class);

		// scale must be set before the first createSprite call below.
		scale = MainScreen.dpiScale;
		orbits = new ArrayList<j_2>();
		orbits.add(createSprite(atlas.p("orbit0")));
		orbits.add(createSprite(atlas.p("orbit1")));
		orbits.add(createSprite(atlas.p("orbit2")));
		orbits.add(createSprite(atlas.p("orbit3")));
		orbits.add(createSprite(atlas.p("orbit4")));
		ball = createSprite(atlas.p("ball"));
		enemy = createSprite(atlas.p("enemy"));
		collectible = createSprite(atlas.p("collectible"));
		flipCollectible = createSprite(atlas.p("flipCollectible"));
		bestBanner = createSprite(atlas.p("bestBanner"));
		// Two separate sprites from the same region, so the top and bottom banners can be placed
		// independently.
		bestBannerBottom = createSprite(atlas.p("bestBanner"));
		blinkingNew = createSprite(atlas.p("blinkingNew"));

		rightGuide = createSprite(atlas.p("rightGuide"));
		leftGuide = createSprite(atlas.p("leftGuide"));

		tutorialBegin = createSprite(atlas.p("tutorialBegin"));
		tutorialCollect = createSprite(atlas.p("tutorialCollect"));
		tutorialAvoid = createSprite(atlas.p("tutorialAvoid"));
		tutorialStartGame = createSprite(atlas.p("tutorialStartGame"));
		tutorialSteps = new j_2[4];
		tutorialSteps[0] = createSprite(atlas.p("tutorialStep0"));
		tutorialSteps[1] = createSprite(atlas.p("tutorialStep1"));
		tutorialSteps[2] = createSprite(atlas.p("tutorialStep2"));
		tutorialSteps[3] = createSprite(atlas.p("tutorialStep3"));

		for (j_2 e : orbits)
			e.D(GameConfig.screenWidth / 2, GameConfig.screenHeight / 2);
		bestBanner.D(GameConfig.screenWidth / 2, GameConfig.screenHeight * 6 / 7);
		blinkingNew.D(GameConfig.screenWidth / 2, GameConfig.screenHeight * 6 / 7);
		// The bottom banner mirrors the top one: its y is the screen height minus bestBanner.x().
		bestBannerBottom.D(GameConfig.screenWidth / 2, GameConfig.screenHeight - bestBanner.x());
		rightGuide.D(GameConfig.screenWidth * 3 / 4, GameConfig.screenHeight * 1 / 7);
		leftGuide.D(GameConfig.screenWidth * 1 / 4, GameConfig.screenHeight * 1 / 7);

		tutorialBegin.D(GameConfig.screenWidth / 2, GameConfig.screenHeight * 4 / 5);
		tutorialCollect.D(GameConfig.screenWidth / 2, GameConfig.screenHeight * 4 / 5);
		tutorialAvoid.D(GameConfig.screenWidth / 2, GameConfig.screenHeight * 4 / 5);
		tutorialStartGame.D(GameConfig.screenWidth / 2, GameConfig.screenHeight * 4 / 5);
		tutorialSteps[0].D(GameConfig.screenWidth / 2, GameConfig.screenHeight * 6 / 7);
		tutorialSteps[1].D(GameConfig.screenWidth / 2, GameConfig.screenHeight * 6 / 7);
		tutorialSteps[2].D(GameConfig.screenWidth / 2, GameConfig.screenHeight * 6 / 7);
		tutorialSteps[3].D(GameConfig.screenWidth / 2, GameConfig.screenHeight * 6 / 7);

		uiAtlas = new k1.l_2(atlas);
		retryButton = new k1.e_2(uiAtlas.y("retryButtonUp"), uiAtlas.y("retryButtonDown"));
		leaderBoardButton = new k1.e_2(uiAtlas.y("leaderBoardButtonUp"), uiAtlas.y("leaderBoardButtonDown"));
		shareButton = new k1.e_2(uiAtlas.y("shareButtonUp"), uiAtlas.y("shareButtonDown"));
		backButton = new k1.e_2(uiAtlas.y("backButtonUp"), uiAtlas.y("backButtonDown"));
		rateButton = new k1.e_2(uiAtlas.y("rateButtonUp"), uiAtlas.y("rateButtonDown"));
		playButton = new k1.e_2(uiAtlas.y("playButtonUp"), uiAtlas.y("playButtonDown"));
		soundButton = new k1.e_2(uiAtlas.y("soundButtonOn"), uiAtlas.y("soundButtonOn"), uiAtlas.y("soundButtonOff"));
		pauseButton = new k1.e_2(uiAtlas.y("pauseButtonOn"), uiAtlas.y("pauseButtonOn"));
		// With hasNetwork the button is built from one image, and its listener then does nothing.
		noAdButton = GameConfig.hasNetwork ? new k1.e_2(uiAtlas.y("noAdButtonDown")) : new k1.e_2(uiAtlas.y("noAdButtonUp"), uiAtlas.y("noAdButtonDown"));

		final k1.e_2.a_2 onStyle = new k1.e_2.a_2();
		onStyle.p = uiAtlas.y("soundButtonOn");
		onStyle.t = uiAtlas.y("musicButtonOff");
		final k1.e_2.a_2 offStyle = new k1.e_2.a_2();
		offStyle.p = uiAtlas.y("musicButtonOff");
		offStyle.t = uiAtlas.y("soundButtonOff");

		// The initial style matches the listener's cycle below. Setting 2 also calls Z0(true).
		switch (GameConfig.soundSetting) {
		case 0:
			soundButton.b1(onStyle);
			break;
		case 1:
			soundButton.b1(offStyle);
			break;
		case 2:
			soundButton.b1(offStyle);
			soundButton.Z0(true);
			break;
		}

		float buttonHeight = atlas.p("retryButtonUp").c() * scale;
		float topButtonHeight = atlas.p("soundButtonOn").c() * scale;
		retryButton.d1().h(buttonHeight);
		leaderBoardButton.d1().h(buttonHeight);
		shareButton.d1().h(buttonHeight);
		backButton.d1().h(buttonHeight);
		rateButton.d1().h(buttonHeight);
		noAdButton.d1().h(buttonHeight);
		playButton.d1().h(buttonHeight);
		pauseButton.d1().h(topButtonHeight);
		soundButton.d1().h(topButtonHeight);

		float shareW = shareButton.F() * MainScreen.dpiScale;
		// Three buttons of width shareW share the row with four equal gaps. Example: width 1080
		// and shareW 200 give gaps of (1080 - 600) / 4 = 120, so the centers are at 220, 540 and
		// 860.
		float buttonSpace = (GameConfig.screenWidth - 3 * shareW) / 4;

		leaderBoardButton.X(GameConfig.screenWidth / 2, GameConfig.screenHeight * 3 / 4, 1);
		shareButton.X(buttonSpace + shareW / 2, GameConfig.screenHeight * 3 / 4, 1);
		rateButton.X(GameConfig.screenWidth - buttonSpace - (shareW / 2), GameConfig.screenHeight * 3 / 4, 1);
		retryButton.X(GameConfig.screenWidth / 2, bestBannerBottom.x() + bestBannerBottom.q() / 2, 1);
		playButton.X(GameConfig.screenWidth / 2, bestBannerBottom.x() + bestBannerBottom.q() / 2, 1);
		noAdButton.X(GameConfig.screenWidth - buttonSpace - (shareW / 2), bestBannerBottom.x() + bestBannerBottom.q() / 2, 1);
		backButton.X(buttonSpace + shareW / 2, bestBannerBottom.x() + bestBannerBottom.q() / 2, 1);

		soundButton.X(soundButton.F() / 2 * MainScreen.dpiScale, GameConfig.screenHeight - soundButton.F() / 2 * MainScreen.dpiScale, 1);
		pauseButton.X(GameConfig.screenWidth - pauseButton.F() / 2 * MainScreen.dpiScale, GameConfig.screenHeight - soundButton.F() / 2 * MainScreen.dpiScale, 1);

		// add listeners
		soundButton.j(new l1.c_2() {
			@Override
			public void l(j1.f_2 event, float x, float y) {
				// Cycles the setting 0 to 1 to 2 and back to 0. The step from 1 to 2 changes only
				// the setting, since offStyle is already set. The button sound and the music flag
				// are then applied with the new settings.
				switch (GameConfig.soundSetting) {
				case 0:
					soundButton.b1(offStyle);
					soundButton.Z0(false);
					GameConfig.applySound(1);
					break;
				case 1:
					GameConfig.applySound(2);
					break;
				case 2:
					soundButton.b1(onStyle);
					soundButton.Z0(false);
					GameConfig.applySound(0);
					break;
				}
				buttonSound.u(GameConfig.sfxEnabled);
				gameMusic.O(GameConfig.musicEnabled);
			}
		});

		pauseButton.j(new l1.c_2() {
			@Override
			public void l(j1.f_2 event, float x, float y) {
				buttonSound.u(GameConfig.sfxEnabled);
				state = GameState.PAUSE;
			}
		});

		playButton.j(new l1.c_2() {
			@Override
			public void l(j1.f_2 event, float x, float y) {
				collectSound.u(GameConfig.sfxEnabled);
				// From the tutorial this switches to level 1 and resets at once; from PAUSE it
				// restarts the music and returns to PLAY with only the sound and pause buttons.
				if (state == GameState.TUTORIAL) {
					playButton.X(GameConfig.screenWidth / 2, bestBannerBottom.x() + bestBannerBottom.q() / 2, 1);
					GameConfig.level = 1;
					state = GameState.NEW;
					resetGame();
				} else {
					gameMusic.z();
					state = GameState.PLAY;
					stage.a0();
					stage.U(soundButton);
					stage.U(pauseButton);
				}
			}
		});

		backButton.j(new l1.c_2() {
			@Override
			public void l(j1.f_2 event, float x, float y) {
				buttonSound.u(GameConfig.sfxEnabled);
				services.g(new ReplayScreen(services));
			}
		});

		retryButton.j(new l1.c_2() {
			@Override
			public void l(j1.f_2 event, float x, float y) {
				collectSound.u(GameConfig.sfxEnabled);
				state = GameState.NEW;
				tweenManager.b();
			}
		});

		shareButton.j(new l1.c_2() {
			@Override
			public void l(j1.f_2 event, float x, float y) {
				buttonSound.u(GameConfig.sfxEnabled);

				// The buffer spans the whole l0.i_2.b width and height and is made before the
				// share call receives the score and rank.
				ScreenUtil.createFrameBuffer(0, 0, l0.i_2.b.getWidth(), l0.i_2.b.getHeight(), true);
				MainGame.listener.shareScreenshot(GameConfig.score, GameConfig.ranks[GameConfig.level]);
			}
		});

		leaderBoardButton.j(new l1.c_2() {
			@Override
			public void l(j1.f_2 event, float x, float y) {
				buttonSound.u(GameConfig.sfxEnabled);
				MainGame.listener.showLeaderboard(GameConfig.level);
			}
		});

		rateButton.j(new l1.c_2() {
			@Override

			public void l(j1.f_2 event, float x, float y) {
				buttonSound.u(GameConfig.sfxEnabled);
				MainGame.listener.rateGame();
			}
		});

		noAdButton.j(new l1.c_2() {
			@Override
			public void l(j1.f_2 event, float x, float y) {
				if (!GameConfig.hasNetwork) {
					buttonSound.u(GameConfig.sfxEnabled);
					MainGame.listener.launchPurchaseFlow();
				}
			}
		});

		// stage receives input
		l0.i_2.d.b(stage);

		l0.i_2.d.a(true);

		// load assets
		verySmallFont = services.getAssetManager().A("fontVerySmall.ttf", u0.b_2.class);
		smallFont = services.getAssetManager().A("fontSmall.ttf", u0.b_2.class);
		mediumFont = services.getAssetManager().A("fontMedium.ttf", u0.b_2.class);
		veryBigFont = services.getAssetManager().A("fontVeryBig.ttf", u0.b_2.class);
		biggestFont = services.getAssetManager().A("fontBiggest.ttf", u0.b_2.class);
		verySmallFont.y().f().M(t0.m_2.b_2.Linear, t0.m_2.b_2.Linear);
		smallFont.y().f().M(t0.m_2.b_2.Linear, t0.m_2.b_2.Linear);
		mediumFont.y().f().M(t0.m_2.b_2.Linear, t0.m_2.b_2.Linear);
		veryBigFont.y().f().M(t0.m_2.b_2.Linear, t0.m_2.b_2.Linear);
		biggestFont.y().f().M(t0.m_2.b_2.Linear, t0.m_2.b_2.Linear);
		verySmallFont.H(textColor);

		gameMusic = services.getAssetManager().A("audio/gameScreen.ogg", p0.a_2.class);
		gameMusic.k(true);
		gameMusic.O(GameConfig.musicEnabled);

		buttonSound = services.getAssetManager().A("audio/button.wav", p0.b_2.class);
		gameOverSound = services.getAssetManager().A("audio/gameOver.ogg", p0.b_2.class);
		collectSound = services.getAssetManager().A("audio/collectible.ogg", p0.b_2.class);

		// initialize
		flipInterval = GameConfig.random.nextInt(11) + 1;
		state = GameState.NEW;
		tutorialState = TutorialState.STARTTUTORIAL;
	}

	@Override
	public void pause() {
		// RETRY and TUTORIAL keep their state across a pause; other states become PAUSE.
		if (state != GameState.RETRY && state != GameState.TUTORIAL)
			state = GameState.PAUSE;

		gameMusic.b();
	}

	@Override
	public void resume() {
		// Music resumes only in PLAY. From PAUSE it restarts when the play button is tapped.
		if (state == GameState.PLAY)
			gameMusic.z();
	}

	@Override
	public void resize(final int width, final int height) {
		viewport.n(width, height);
	}

	@Override
	public void render(float delta) {

		// State changes come before drawing, so each frame draws the state it has just entered.
		updateState(delta);

		// draw screen contents
		renderer.E();
		drawScene();
		renderer.j();

		// animate with tweens
		tweenManager.d(delta);

		// draw buttons
		stage.T(delta);
		stage.c0();

	}

	@Override
	public void dispose() {
		gameMusic.d();
	}

	/**
	 * Transitions: NEW to TUTORIAL or PLAY, PLAY to PAUSE or GAMEOVER, GAMEOVER to RETRY, and
	 * RETRY to NEW through the retry button.
	 */
	private enum GameState {
		GAMEOVER, PLAY, PAUSE, RETRY, NEW, TUTORIAL
	}

	/**
	 * Declaration order differs from the flow. INPUT is the waiting state used both while the
	 * AVOID tweens run and while the tutorial waits for the play button.
	 */
	private enum TutorialState {
		STARTTUTORIAL, INPUT, JUMPOUT, COLLECT, AVOID, STARTGAME
	}
}
