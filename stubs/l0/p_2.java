// Stand-in for the engine's preferences: wraps SharedPreferences; puts wait for flush().
package l0;

import android.content.SharedPreferences;

public class p_2 {
	final SharedPreferences prefs;
	final SharedPreferences.Editor editor;

	public p_2(SharedPreferences prefs) {
		this.prefs = prefs;
		editor = prefs.edit();
	}

	public boolean c(String key) {
		return prefs.contains(key);
	}

	public int f(String key) {
		return prefs.getInt(key, 0);
	}

	/**
	 * Returns nothing in this stub, unlike the engine's preferences, whose puts return the
	 * preferences for chaining.
	 */
	public void b(String key, int value) {
		editor.putInt(key, value);
	}

	public float d(String key) {
		return prefs.getFloat(key, 0);
	}

	public void g(String key, float value) {
		editor.putFloat(key, value);
	}

	public String e(String key) {
		return prefs.getString(key, "");
	}

	public void a(String key, String value) {
		editor.putString(key, value);
	}

	public void flush() {
		editor.commit();
	}
}
