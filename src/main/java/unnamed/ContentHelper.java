/*
 * A thin wrapper over one SharedPreferences: it reads a string with a default, and writes one with
 * commit.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * Reads and writes one preferences file's strings.
 */
public final class ContentHelper {
	private SharedPreferences preferences;

	public ContentHelper(SharedPreferences preferences) {
		this.preferences = preferences;
	}

	public String getString(String key, String def) {
		return preferences.getString(key, def);
	}

	public void putString(String key, String value) {
		// commit writes before returning, so the value is stored once putString returns.
		preferences.edit().putString(key, value).commit();
	}
}
