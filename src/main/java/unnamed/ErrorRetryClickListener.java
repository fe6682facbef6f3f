/*
 * Dialog button handler that retries the detail load. It starts the view's load runnable on a new
 * background thread and shows the progress dialog again.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client59.view.WeiboDetailPageView;

final class ErrorRetryClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        (new Thread(WeiboDetailPageView.getLoadRunnable(errorRunnable.loader.weiboView))).start();
        // The thread is started first, so the loader may already be running when the dialog
        // appears.
        WeiboDetailPageView.getProgressDialog(errorRunnable.loader.weiboView).show();
    }

    ErrorRetryClickListener(HtmlErrorRunnable errorRunnable) {
        this.errorRunnable = errorRunnable;
    }

    private HtmlErrorRunnable errorRunnable;
}
