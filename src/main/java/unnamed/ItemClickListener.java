/*
 * Turns a click on a row of the category list into a launch of that category's first action.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client59.main;

public final class ItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    public ItemClickListener(main mainActivity)
    {
        activity = mainActivity;
    }

    public final void onItemClick(AdapterView adapterview, View view, int position, long id)
    {
        // Only clicks from the category list view are handled here.
        if (adapterview == main.getCategoryListView(activity))
        {
            // A position past the end of the categories list is ignored.
            if (main.getSettings(activity).categories.size() > position)
            {
                // With more than one action, the first action is launched along with an InnerItem
                // built from true and the whole category.
                if (((CategoryEntry)main.getSettings(activity).categories.get(position)).actions.size() > 1)
                {
                    InnerItem inneritem = new InnerItem(true, (CategoryEntry)main.getSettings(activity).categories.get(position), null);
                    ActivityLauncher.launch(activity, (ActionItem)((CategoryEntry)main.getSettings(activity).categories.get(position)).actions.get(0), inneritem);
                } else
                if (((CategoryEntry)main.getSettings(activity).categories.get(position)).actions.size() == 1)
                    ActivityLauncher.launch(activity, (ActionItem)((CategoryEntry)main.getSettings(activity).categories.get(position)).actions.get(0), null);
            }
        }
    }

    private main activity;
}
