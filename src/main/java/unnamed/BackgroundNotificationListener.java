/*
 * Reacts to flips of the background-notification checkbox. On each change it starts or stops the
 * matching push service, updates the checkbox summary and saves the new state under the
 * bgnotification key in the app's private preferences file.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client59.CheckNewService;
import cn.ralrotra.client59.LocalSettingsActivity;
import cn.ralrotra.push.TuisongService;

public final class BackgroundNotificationListener implements android.preference.Preference.OnPreferenceChangeListener {

    public BackgroundNotificationListener(LocalSettingsActivity localsettingsactivity, CheckBoxPreference checkboxpreference) {
        activity = localsettingsactivity;
        preference = checkboxpreference;
    }

    /**
     * The push_transport string resource picks the service. A value of http selects
     * CheckNewService, socket selects TuisongService, and any other value starts or stops neither.
     * The summary and saved flag change in every case. Returning true lets the preference
     * framework keep the new checked value.
     */
    public final boolean onPreferenceChange(Preference preference1, Object obj) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("cn.ralrotra.client59_preferences", Context.MODE_PRIVATE).edit();
        if (((Boolean) obj).booleanValue()) {
            if (activity.getString(R.string.push_transport).equals("http")) {
                activity.startService(new Intent(activity, CheckNewService.class));
            }
            if (activity.getString(R.string.push_transport).equals("socket")) {
                activity.startService(new Intent(activity, TuisongService.class));
            }
            preference.setSummary(activity.getString(R.string.bgnotification_on_summary));
            // commit writes synchronously, so the flag is on disk before the handler returns.
            editor.putBoolean("bgnotification", true);
            editor.commit();
        } else {
            if (activity.getString(R.string.push_transport).equals("http")) {
                activity.stopService(new Intent(activity, CheckNewService.class));
            }
            if (activity.getString(R.string.push_transport).equals("socket")) {
                activity.stopService(new Intent(activity, TuisongService.class));
            }
            preference.setSummary(activity.getString(R.string.bgnotification_off_summary));
            editor.putBoolean("bgnotification", false);
            editor.commit();
        }
        return true;
    }

    private LocalSettingsActivity activity;
    private CheckBoxPreference preference;
}
