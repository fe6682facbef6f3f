/*
 * Shows the local settings from their XML and sets each preference's summary from its current
 * value before attaching its change listener. Each listener receives this activity and the
 * preference it watches. The interval value and name arrays are loaded onto the activity before
 * any listener is attached.
 */
package cn.ralrotra.client59;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import unnamed.BackgroundNotificationListener;
import unnamed.EndTimePreferenceListener;
import unnamed.IntervalPreferenceListener;
import unnamed.StartTimePreferenceListener;
import unnamed.VibratePreferenceListener;

/**
 * The local settings: background notifications, their hours, the check interval and vibration.
 * Each summary shows the current value; the listeners save changes and start or stop the checker.
 */
public class LocalSettingsActivity extends PreferenceActivity {
	public String[] intervalValues;
	public String[] intervalNames;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		// Must run before findPreference, which finds nothing until the preferences have been
		// added.
		addPreferencesFromResource(R.xml.local_settings);
		intervalValues = getResources().getStringArray(R.array.local_settings_interval_values);
		intervalNames = getResources().getStringArray(R.array.local_settings_interval_names);
		CheckBoxPreference bgnotification = (CheckBoxPreference) findPreference("bgnotification");
		// A stored value wins. Without one, the default is true only when the
		// bgnotification_default string is exactly 1, so any other text, such as 0, means off.
		bgnotification.setChecked(getSharedPreferences("cn.ralrotra.client59_preferences", MODE_PRIVATE).getBoolean("bgnotification", getString(R.string.bgnotification_default).equals("1")));
		bgnotification.setSummary(bgnotification.isChecked() ? R.string.bgnotification_on_summary : R.string.bgnotification_off_summary);
		bgnotification.setOnPreferenceChangeListener(new BackgroundNotificationListener(this, bgnotification));
		ListPreference starttime = (ListPreference) findPreference("starttime");
		// The summary is the stored hour followed by the hour suffix, so a value of 8 reads as 8
		// plus the suffix.
		starttime.setSummary(starttime.getValue() + getString(R.string.hour_suffix));
		starttime.setOnPreferenceChangeListener(new StartTimePreferenceListener(this, starttime));
		ListPreference endtime = (ListPreference) findPreference("endtime");
		endtime.setSummary(endtime.getValue() + getString(R.string.hour_suffix));
		endtime.setOnPreferenceChangeListener(new EndTimePreferenceListener(this, endtime));
		ListPreference interval = (ListPreference) findPreference("interval");
		// Unlike the hours, the interval shows its entry, the display name paired with the stored
		// value, not the value itself.
		interval.setSummary(interval.getEntry());
		interval.setOnPreferenceChangeListener(new IntervalPreferenceListener(this, interval));
		CheckBoxPreference vibrate = (CheckBoxPreference) findPreference("vibrate");
		// Each of the two vibrate strings goes with one checked state, chosen from the current
		// value.
		vibrate.setSummary(vibrate.isChecked() ? R.string.localSettingsVibrate : R.string.localSettingsVibrate1);
		vibrate.setOnPreferenceChangeListener(new VibratePreferenceListener(this, vibrate));
	}
}
