// Stand-in for the Google Mobile Ads SDK entry point (plain: no network).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
	public static void a(Context context, l2.c_2 listener) {
		Log.i("Ads", "initialised");
		// The listener is called at once, not after the SDK's asynchronous start.
		listener.a(new l2.b_2());
	}
}
