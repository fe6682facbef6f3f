/*
 * Opens the local settings screen when its option row is clicked, launching LocalSettingsActivity
 * from the adapter's owning activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client59.LocalSettingsActivity;

final class SettingsClickListener implements android.view.View.OnClickListener {

    SettingsClickListener(OptionListAdapter adapter) {
        owner = adapter;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(owner.activity, LocalSettingsActivity.class);
        owner.activity.startActivity(intent);
    }

    private OptionListAdapter owner;
}
