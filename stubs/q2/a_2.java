// Stand-in for the ads SDK's interstitial ad (plain: loads at once, shows nothing).
package q2;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class a_2 {
	private f2.h_2 callback;

	public static void b(Context context, String unitId, com.google.android.gms.ads.c_2 request, b_2 loaded) {
		Log.i("Ads", "interstitial loaded: " + unitId);
		loaded.b(new a_2());
	}

	public void c(f2.h_2 callback) { this.callback = callback; }

	/**
	 * Both callbacks run at once here, while a real ad waits for the user to close it.
	 */
	public void e(Activity activity) {
		Log.i("Ads", "interstitial shown");
		if (callback == null) return;
		callback.e();
		callback.b();
	}
}
