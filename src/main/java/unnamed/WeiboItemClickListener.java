/*
 * Handles a choice in a dialog built from an ActionResult. An index below the number of result
 * actions launches that action. The index just past them starts the view's load runnable on a new
 * thread, unless noRetry is set. Any other index does nothing.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client59.view.WeiboDetailPageView;

public final class WeiboItemClickListener implements
        DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Example: with two actions, indexes 0 and 1 launch them, index 2 retries unless noRetry
        // is set, and index 3 or higher does nothing.
        if (i < result.actions.size()) {
            ActivityLauncher.launch(context, (ActionItem) result.actions.get(i), null);
        } else if (i != result.actions.size() || result.noRetry) {
            CharSequence[] items = this.items;
        } else {
            (new Thread(WeiboDetailPageView.getLoadRunnable(weiboView))).start();
        }
    }

    public WeiboItemClickListener(WeiboDetailPageView weiboView,
                                  ActionResult result, Context context,
                                  CharSequence[] items) {
        this.weiboView = weiboView;
        this.result = result;
        this.context = context;
        this.items = items;
    }

    private WeiboDetailPageView weiboView;
    private ActionResult result;
    private Context context;
    private CharSequence[] items;
}
