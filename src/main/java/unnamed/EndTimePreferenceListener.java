/*
 * Handles a change of the end-hour list preference. The chosen value followed by the hour suffix
 * becomes its summary, and the value is stored as a string under the endtime key.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client59.LocalSettingsActivity;

public final class EndTimePreferenceListener implements android.preference.Preference.OnPreferenceChangeListener {

    public EndTimePreferenceListener(LocalSettingsActivity localsettingsactivity, ListPreference listpreference) {
        activity = localsettingsactivity;
        preference = listpreference;
    }

    /**
     * The new value is cast to String, as a ListPreference supplies. A value of 22 gives a summary
     * of 22 followed by the hour_suffix text. Returning true accepts the change.
     */
    public final boolean onPreferenceChange(Preference preference1, Object obj) {
        preference.setSummary((new StringBuilder()).append((String) obj).append(activity.getString(R.string.hour_suffix)).toString());
        SharedPreferences.Editor editor = activity.getSharedPreferences("cn.ralrotra.client59_preferences", Context.MODE_PRIVATE).edit();
        editor.putString("endtime", (String) obj);
        editor.commit();
        return true;
    }

    private LocalSettingsActivity activity;
    private ListPreference preference;
}
