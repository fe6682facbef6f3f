/*
 * Handles a change of the start-hour preference. The chosen value plus the hour suffix becomes its
 * summary, and the value is stored as a string under the starttime key.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client59.LocalSettingsActivity;

public final class StartTimePreferenceListener implements android.preference.Preference.OnPreferenceChangeListener {

    public StartTimePreferenceListener(LocalSettingsActivity localsettingsactivity, ListPreference listpreference) {
        activity = localsettingsactivity;
        preference = listpreference;
    }

    /**
     * commit saves synchronously before true is returned to accept the change. A choice of 8 shows
     * as 8 followed by the hour_suffix text.
     */
    public final boolean onPreferenceChange(Preference preference1, Object obj) {
        preference.setSummary((new StringBuilder()).append((String) obj).append(activity.getString(R.string.hour_suffix)).toString());
        SharedPreferences.Editor editor = activity.getSharedPreferences("cn.ralrotra.client59_preferences", Context.MODE_PRIVATE).edit();
        editor.putString("starttime", (String) obj);
        editor.commit();
        return true;
    }

    private LocalSettingsActivity activity;
    private ListPreference preference;
}
