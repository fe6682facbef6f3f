/*
 * Launches an ActionItem when its cell in AppListAdapter is clicked, with extra handling for
 * user-info entries.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client59.main;

final class EntryClickListener implements android.view.View.OnClickListener
{
    private AppListAdapter adapter;
    private ActionItem entry;
    EntryClickListener(AppListAdapter appListAdapter, ActionItem entry) 
    {
        adapter = appListAdapter;
        this.entry = entry;
    }

    public final void onClick(View view)
    {
        // Only user-info entries take a separate path; messages and every other type reach the
        // same three-argument launch.
        if (entry.type == ActivityLauncher.TYPE_MESSAGES || entry.type == ActivityLauncher.TYPE_USER_INFO){
            if (entry.type == ActivityLauncher.TYPE_USER_INFO){
                // When DisplayUtil.isAvailable is false, a click on a user-info entry does
                // nothing.
                if(DisplayUtil.isAvailable(adapter.context)){
                    if(main.getSettings(adapter.activity).hideAccount){
                        // Passes "1" when the settings hide the account and "0" otherwise.
                        ActivityLauncher.launch(adapter.activity, entry, "1", null, null);
                    }else{
                        ActivityLauncher.launch(adapter.activity, entry, "0", null, null);
                    }
                }
            }else{
                ActivityLauncher.launch(adapter.context, entry, null);
            }
        }else{
            ActivityLauncher.launch(adapter.context, entry, null);
        }
    }
}
