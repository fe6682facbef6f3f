/*
 * Builds the option list screen by inflating its layout into this view. It then gives the list
 * view to the activity and calls populateList. The field must be set first because population uses
 * it.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client59.OptionListActivity;

public final class OptionListLayout extends RelativeLayout {

    public OptionListLayout(OptionListActivity activity, Context context) {
        super(context);
        inflate(context, R.layout.option_list, this);
        activity.listView = (ListView) findViewById(R.id.option_list_view);
        activity.listView.setDividerHeight(1);
        OptionListActivity.populateList(activity);
    }
}
