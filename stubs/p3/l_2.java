// Stand-in for the Play Games SDK set-up.
package p3;

import android.content.Context;
import android.util.Log;

public class l_2 {
	public static void a(Context context) { Log.i("Games", "set up"); }
}
