/*
 * Handles a change of the polling interval list. It shows the matching display name as summary and
 * saves the raw value under the interval key. When the push transport is http, it also restarts
 * CheckNewService with a stop followed by a start.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client59.CheckNewService;
import cn.ralrotra.client59.LocalSettingsActivity;

public final class IntervalPreferenceListener implements android.preference.Preference.OnPreferenceChangeListener {

    public IntervalPreferenceListener(LocalSettingsActivity localsettingsactivity, ListPreference listpreference) {
        activity = localsettingsactivity;
        preference = listpreference;
    }

    public final boolean onPreferenceChange(Preference preference1, Object obj) {
        int i = 0;
        // look up the index of the chosen value to show its name as summary
        do {
            // The search checks the first three values. If none equals the new value, it stops at
            // index 3 and uses that entry. A value equal to intervalValues[1] shows
            // intervalNames[1].
            if (i >= 3 || activity.intervalValues[i].equals(obj)) {
                preference.setSummary(activity.intervalNames[i]);
                SharedPreferences.Editor editor = activity.getSharedPreferences("cn.ralrotra.client59_preferences", Context.MODE_PRIVATE).edit();
                editor.putString("interval", (String) obj);
                editor.commit();
                if (activity.getString(R.string.push_transport).equals("http")) {
                    activity.stopService(new Intent(activity, CheckNewService.class));
                    activity.startService(new Intent(activity, CheckNewService.class));
                }
                return true;
            }
            i++;
        } while (true);
    }

    private LocalSettingsActivity activity;
    private ListPreference preference;
}
