/*
 * Keeps the vibrate checkbox summary in step with its value. On each change it shows one of two
 * strings, puts the flag into the named preferences' editor, and accepts the change.
 */
package unnamed;

import android.app.Activity;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client59.LocalSettingsActivity;
import cn.ralrotra.client59.R;

public final class VibratePreferenceListener implements
		Preference.OnPreferenceChangeListener {

	private LocalSettingsActivity activity;
	private CheckBoxPreference vibratePreference;

	public VibratePreferenceListener(LocalSettingsActivity localSettingsActivity,
			CheckBoxPreference vibrate) {
		this.activity	= localSettingsActivity;
		this.vibratePreference	= vibrate;
	}

	public final boolean onPreferenceChange(Preference preference, Object newValue) {
		// For a CheckBoxPreference, newValue is a Boolean. True selects localSettingsVibrate, and
		// false selects localSettingsVibrate1.
		vibratePreference.setSummary((Boolean)newValue ? activity.getString(R.string.localSettingsVibrate) 
				: activity.getString(R.string.localSettingsVibrate1));
		activity.getSharedPreferences("cn.ralrotra.client59_preferences",
				Activity.MODE_PRIVATE).edit().putBoolean("vibrate", (Boolean) newValue);
		// Returning true lets the preference store the new checked state.
		return true;
	}
}
