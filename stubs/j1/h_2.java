// Stand-in for the engine's stage: full screen, y up; hands a tap to the actor under it (draws nothing).
package j1;

import java.util.ArrayList;

public class h_2 implements l0.l_2 {

	private final ArrayList<b_2> actors = new ArrayList<>();
	private b_2 pressed;

	/** Adds the actor on top (an actor already there is moved to the top). */
	public void U(b_2 actor) {
		actors.remove(actor);
		actors.add(actor);
	}

	public void a0() {
		actors.clear();
	}

	public void T(float delta) {
		// actors have no actions to run
	}

	public void c0() {
		// nothing is drawn
	}

	/** The topmost enabled actor at stage point x, y, or null. */
	private b_2 hit(float x, float y) {
		for (int i = actors.size() - 1; i >= 0; i--)
			if (actors.get(i).hit(x, y))
				return actors.get(i);
		return null;
	}

	@Override
	public void touchDown(int x, int y) {
		// Only the screen height flips y here, while the engine unprojects through the stage's
		// viewport.
		pressed = hit(x, l0.i_2.b.getHeight() - y);
	}

	@Override
	public void touchUp(int x, int y) {
		float sy = l0.i_2.b.getHeight() - y;
		b_2 a = hit(x, sy);
		if (a != null && a == pressed)
			a.tap(new f_2(), x - a.x, sy - a.y);
		pressed = null;
	}
}
