// Stand-in for Play Games' clients: achievements, sign-in, leaderboards (plain: no network; keeps what was sent).
package p3;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import h4.h_2;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class k_2 {
	public static final List<String> unlocked = new ArrayList<>();
	public static final List<Map.Entry<String, Long>> scores = new ArrayList<>();

	public static a_2 a(Activity activity) { return new a_2(); }
	public static d_2 b(Activity activity) { return new d_2(); }
	public static c_2 c(Activity activity) { return new c_2(); }

	public static class a_2 {
		public void a(String id) {
			Log.i("Games", "unlock achievement " + id);
			unlocked.add(id);
		}
	}

	public static class d_2 {
		public void a() { Log.i("Games", "sign in"); }
		/**
		 * Sign-in is always reported as done here, with no account and no network, while in Play
		 * Games the result depends on the player's account.
		 */
		public h_2<b_2> b() { return new h_2<>(new b_2(true)); }
	}

	public static class c_2 {
		public void a(String id, long score) {
			Log.i("Games", "submit score " + score + " to " + id);
			scores.add(Map.entry(id, score));
		}

		public h_2<Intent> b(String id) {
			Log.i("Games", "show leaderboard " + id);
			return new h_2<>(new Intent("com.google.android.gms.games.VIEW_LEADERBOARD").putExtra("leaderboardId", id));
		}
	}
}
