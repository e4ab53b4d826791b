// Stand-in for androidx's file provider (content Uri of a file: content://<authority>/<folder>/<name>).
package androidx.core.content;

import android.content.Context;
import android.net.Uri;
import java.io.File;

public class FileProvider {
	/**
	 * Unlike androidx, this checks no configured path roots.
	 */
	public static Uri e(Context context, String authority, File file) {
		return Uri.parse("content://" + authority + "/" + file.getParentFile().getName() + "/" + file.getName());
	}
}
