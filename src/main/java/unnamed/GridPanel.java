/*
 * Panel that inflates grid_display into itself and exposes the MyGridView found there as the
 * public grid field for callers to configure.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client59.component.ModulePageLayout;
import cn.ralrotra.client59.component.MyGridView;

public final class GridPanel extends LinearLayout {
    public MyGridView grid;

    public GridPanel(ModulePageLayout pagelayout, Context context) {
        super(context);

        inflate(context, R.layout.grid_display, this);
        grid = (MyGridView) findViewById(R.id.grid);
    }
}
