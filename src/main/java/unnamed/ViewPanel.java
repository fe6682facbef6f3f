/*
 * Panel that inflates a layout found by name through DisplayUtil.getLayoutId and sizes it to the
 * page layout's content width and five eighths of that as height.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client59.component.ModulePageLayout;

public final class ViewPanel extends LinearLayout {
    public View content;

    public ViewPanel(ModulePageLayout pagelayout, Context context, String viewtmp) {
        super(context);

        // With this as root, View.inflate returns the root, so content is this panel and the
        // params below resize it. For example, width 800 gives height 500.
        content = View.inflate(context, DisplayUtil.getLayoutId(context, viewtmp), this);
        android.widget.LinearLayout.LayoutParams layoutparams = new android.widget.LinearLayout.LayoutParams(
                ModulePageLayout.getContentWidth(pagelayout), ModulePageLayout
                .getContentWidth(pagelayout) * 5 / 8);
        content.setLayoutParams(layoutparams);
    }
}
