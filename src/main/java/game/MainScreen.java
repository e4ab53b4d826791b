/*
 * Serves as the loading screen. a() first sets the static dpi values, either from the
 * "GraphicDetails" preferences or by computing them, then runs GameConfig.loadSettings. It then
 * builds the camera, viewport and a stage that shows a centred logo, and queues the texture packs,
 * audio and six font sizes on the shared asset manager. Each frame, e() clears to white, draws the
 * stage, and switches to ReplayScreen once the manager's k0() returns true. Other code reads the
 * static dpiFactor, dpiScale and dpiBucket fields, and dpiBucket picks the "res/" folder for each
 * asset path.
 */
package game;

import com.zalnovia.orble.PlatformBridge;

import com.zalnovia.orble.ReplayScreen;

import k1.d_2;

import l0.p_2;

import p1.c_2;

public class MainScreen extends PlatformBridge {

	public static float dpiScale, dpiFactor;
	public static String dpiBucket;

	private p_2 prefs;
	private t0.a_2 camera;
	private c_2 viewport;
	private j1.h_2 stage;
	private d_2 logoSprite;
	private t0.m_2 logoTexture;

	public MainScreen(MainGame services) {
		super(services);
	} // end constructor MainScreen

	/** Scales by checking qualifiers */
	private void applyDpiScaling() {

		int width = l0.i_2.b.getWidth();
		int height = l0.i_2.b.getHeight();

		// dpiFactor is min(width/720, height/1280) in every branch, and only dpiScale changes its
		// base size with the bucket. For 1080x1920 the bucket is LD, dpiFactor is 1.5 and dpiScale
		// is 1.0. For 600x1024 the bucket is SD, dpiFactor is 0.8 and dpiScale is about 1.199.
		if (width < 720) {
			MainScreen.dpiFactor = Math.min(width / 720f, height / 1280f);
			MainScreen.dpiScale = Math.min(width / 480f, height / 854f);
			MainScreen.dpiBucket = "SD";
		} // end small
		else if (width < 1080) {
			MainScreen.dpiFactor = Math.min(width / 720f, height / 1280f);
			MainScreen.dpiScale = Math.min(width / 720f, height / 1280f);
			MainScreen.dpiBucket = "MD";
		} // end medium
		else {
			MainScreen.dpiFactor = Math.min(width / 720f, height / 1280f);
			MainScreen.dpiScale = Math.min(width / 1080f, height / 1920f);
			MainScreen.dpiBucket = "LD";
		} // end large

		// All three values are saved together here, which is why a() checks only "dpiFactor"
		// before reading all three back.
		this.prefs.g("dpiFactor", MainScreen.dpiFactor);
		this.prefs.g("dpiScale", MainScreen.dpiScale);
		this.prefs.a("dpiPixel", MainScreen.dpiBucket);
		this.prefs.flush();

	} // end method applyDpiScaling

	@Override
	public void a() {

		this.prefs = l0.i_2.a.k("GraphicDetails");

		// Values saved on an earlier launch are reused, so the scaling is computed only on a
		// launch where no "dpiFactor" entry is stored.
		if (this.prefs.c("dpiFactor")) {
			MainScreen.dpiFactor = this.prefs.d("dpiFactor");
			MainScreen.dpiScale = this.prefs.d("dpiScale");
			MainScreen.dpiBucket = this.prefs.e("dpiPixel");
		} // end if
		else
			this.applyDpiScaling();

		// This must come after the dpi values exist, since thresholds and hitRadius scale by
		// dpiFactor.
		GameConfig.loadSettings();
		GameConfig.hasNetwork = MainGame.listener.isPurchased();

		this.camera = new t0.j_2(GameConfig.screenWidth, GameConfig.screenHeight);
		this.viewport = new p1.a_2(GameConfig.screenWidth, GameConfig.screenHeight, this.camera);
		// The logo is queued and v() is called before A() fetches it below. The packs, audio and
		// fonts are queued after this and are only checked through k0() in e().
		this.services.getAssetManager().c0("res/" + MainScreen.dpiBucket + "/scmLogo.png", t0.m_2.class);
		this.services.getAssetManager().v();

		this.stage = new j1.h_2();
		this.logoTexture = this.services.getAssetManager().A("res/" + MainScreen.dpiBucket + "/scmLogo.png",
				t0.m_2.class);
		this.logoTexture.M(t0.m_2.b_2.Linear, t0.m_2.b_2.Linear);
		this.logoSprite = new d_2(this.logoTexture);
		this.logoSprite.Y(dpiScale);
		// The scaled logo is centred on both axes; for example, a 600-pixel-wide image at scale 1
		// on a 1080-wide screen gets an x of 240.
		this.logoSprite.W((GameConfig.screenWidth - logoSprite.F() * dpiScale) / 2,
				(GameConfig.screenHeight - logoSprite.v() * dpiScale) / 2);
		this.stage.U(this.logoSprite);

		this.services.getAssetManager().c0("res/" + MainScreen.dpiBucket + "/menuScreen.pack", u0.l_2.class);
		this.services.getAssetManager().c0("res/" + MainScreen.dpiBucket + "/gameScreen.pack", u0.l_2.class);

		this.services.getAssetManager().c0("audio/menuScreen.ogg", p0.a_2.class);
		this.services.getAssetManager().c0("audio/gameScreen.ogg", p0.a_2.class);
		this.services.getAssetManager().c0("audio/button.wav", p0.b_2.class);
		this.services.getAssetManager().c0("audio/gameOver.ogg", p0.b_2.class);
		this.services.getAssetManager().c0("audio/collectible.ogg", p0.b_2.class);

		o0.a_2 resolver = new o0.a_2();

		// The FreeType loaders are registered before any ".ttf" asset is queued, so the font
		// entries below have a loader with the same resolver.
		this.services.getAssetManager().g0(com.badlogic.gdx.graphics.g2d.freetype.a_2.class,
				new com.badlogic.gdx.graphics.g2d.freetype.b_2(resolver));
		this.services.getAssetManager().f0(u0.b_2.class, ".ttf",
				new com.badlogic.gdx.graphics.g2d.freetype.c_2(resolver));

		// Each font gets its own new parameter object with size ceil(base times dpiFactor). At a
		// dpiFactor of 1.5 the bases 30, 40, 50, 60, 80 and 90 give 45, 60, 75, 90, 120 and 135.
		com.badlogic.gdx.graphics.g2d.freetype.c_2.a_2 parameter = new com.badlogic.gdx.graphics.g2d.freetype.c_2.a_2();

		parameter.b = "font/bumpitup.ttf";
		parameter.c.a = (int) Math.ceil(30 * MainScreen.dpiFactor);
		this.services.getAssetManager().d0("fontVerySmall.ttf", u0.b_2.class, parameter);

		parameter = new com.badlogic.gdx.graphics.g2d.freetype.c_2.a_2();

		parameter.b = "font/bumpitup.ttf";
		parameter.c.a = (int) Math.ceil(40 * MainScreen.dpiFactor);
		this.services.getAssetManager().d0("fontSmall.ttf", u0.b_2.class, parameter);

		parameter = new com.badlogic.gdx.graphics.g2d.freetype.c_2.a_2();

		parameter.b = "font/bumpitup.ttf";
		parameter.c.a = (int) Math.ceil(50 * MainScreen.dpiFactor);
		this.services.getAssetManager().d0("fontMedium.ttf", u0.b_2.class, parameter);

		parameter = new com.badlogic.gdx.graphics.g2d.freetype.c_2.a_2();

		parameter.b = "font/bumpitup.ttf";
		parameter.c.a = (int) Math.ceil(60 * MainScreen.dpiFactor);
		this.services.getAssetManager().d0("fontBig.ttf", u0.b_2.class, parameter);

		parameter = new com.badlogic.gdx.graphics.g2d.freetype.c_2.a_2();

		parameter.b = "font/bumpitup.ttf";
		parameter.c.a = (int) Math.ceil(80 * MainScreen.dpiFactor);
		this.services.getAssetManager().d0("fontVeryBig.ttf", u0.b_2.class, parameter);

		parameter = new com.badlogic.gdx.graphics.g2d.freetype.c_2.a_2();

		parameter.b = "font/bumpitup.ttf";
		parameter.c.a = (int) Math.ceil(90 * MainScreen.dpiFactor);
		this.services.getAssetManager().d0("fontBiggest.ttf", u0.b_2.class, parameter);

	} // end method a

	@Override
	public void b() {
	}

	@Override
	public void c() {
	}

	@Override
	public void d(int width, int height) {
		// The new window size is passed on to the viewport.
		this.viewport.n(width, height);
	}

	@Override
	public void e(float dt) {

		// The clear colour is opaque white.
		l0.i_2.f.d(1, 1, 1, 1);
		// clear the color buffer
		l0.i_2.f.f0(16384);

		// The stage still updates and draws for the rest of this frame after the switch to
		// ReplayScreen.
		if (this.services.getAssetManager().k0())
			this.services.g(new ReplayScreen(this.services));

		this.stage.T(dt);
		this.stage.c0();

	} // end method e

	@Override
	public void f() {
	}

} // end class MainScreen
