/*
 * Panel that inflates list_display into itself and exposes the MyListView found there as the
 * public list field for callers to configure.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client59.component.ModulePageLayout;
import cn.ralrotra.client59.component.MyListView;

public final class ScrollListPanel extends LinearLayout {
    public MyListView list;

    public ScrollListPanel(ModulePageLayout pagelayout, Context context) {
        super(context);
        inflate(context, R.layout.list_display, this);
        list = (MyListView) findViewById(R.id.list);
    }
}
