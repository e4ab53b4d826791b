// Stand-in for the engine's Android backend: an Activity that runs the game in a plain View.
package q0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

public class a_2 extends Activity implements l0.c_2 {
	l0.b_2 listener;
	l0.j_2 graphics;
	l0.k_2 input;
	boolean created, paused, running;
	long last;
	final Handler handler = new Handler(Looper.getMainLooper());
	final Runnable frame = this::frame;

	public View P(l0.b_2 listener, c_2 config) {
		this.listener = listener;
		l0.i_2.a = this;
		l0.i_2.b = graphics = new l0.j_2();
		l0.i_2.d = input = new l0.k_2();
		l0.i_2.e = new l0.g_2(getAssets());
		t0.g_2 gl = new t0.g_2();
		l0.i_2.f = l0.i_2.g = l0.i_2.h = gl;
		return new GameView();
	}

	// The view that shows the game: its size starts the game, its touches become the input.
	public class GameView extends View {
		GameView() {
			super(a_2.this);
		}

		@Override
		protected void onSizeChanged(int w, int h, int oldw, int oldh) {
			graphics.w = w;
			graphics.h = h;
			if (!created) {
				created = true;
				listener.e();
			}
			listener.d(w, h);
			if (!paused)
				start();
		}

		@Override
		public boolean onTouchEvent(MotionEvent e) {
			int action = e.getActionMasked(), x = (int) e.getX(), y = (int) e.getY();
			input.x = x;
			input.y = y;
			if (action == MotionEvent.ACTION_DOWN) {
				input.down = true;
				if (input.processor != null)
					input.processor.touchDown(x, y);
			} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
				input.down = false;
				if (input.processor != null)
					input.processor.touchUp(x, y);
			}
			return true;
		}
	}

	/**
	 * Frames come from a main-thread handler about every 16 ms, so render runs on the UI thread,
	 * while the engine's Android backend renders on its own GL thread.
	 */
	void frame() {
		long now = SystemClock.uptimeMillis();
		float delta = (now - last) / 1000f;
		last = now;
		listener.f(delta);
		if (running)
			handler.postDelayed(frame, 16);
	}

	void start() {
		if (running)
			return;
		running = true;
		last = SystemClock.uptimeMillis();
		handler.postDelayed(frame, 16);
	}

	void stop() {
		running = false;
		handler.removeCallbacks(frame);
	}

	// A caught back key only sets the input's key state; other keys go to the activity.
	boolean key(int code, boolean down) {
		if (code != KeyEvent.KEYCODE_BACK || input == null || !input.catchBack)
			return false;
		input.back = down;
		return true;
	}

	@Override
	public boolean onKeyDown(int code, KeyEvent e) {
		return key(code, true) || super.onKeyDown(code, e);
	}

	@Override
	public boolean onKeyUp(int code, KeyEvent e) {
		return key(code, false) || super.onKeyUp(code, e);
	}

	@Override
	protected void onPause() {
		super.onPause();
		paused = true;
		if (created) {
			stop();
			listener.b();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		paused = false;
		if (created) {
			listener.c();
			start();
		}
	}

	@Override
	protected void onDestroy() {
		stop();
		if (created) {
			created = false;
			listener.a();
		}
		super.onDestroy();
	}

	public Context getContext() {
		return this;
	}

	public l0.p_2 k(String name) {
		return new l0.p_2(getSharedPreferences(name, MODE_PRIVATE));
	}

	public void exit() {
		finish();
	}
}
