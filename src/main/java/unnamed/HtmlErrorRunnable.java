/*
 * Shows a tips alert with the message of an exception raised while the detail HTML was loading.
 * The positive button retries through ErrorRetryClickListener, and the negative button finishes
 * the activity through ErrorCloseClickListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client59.R;
import cn.ralrotra.client59.view.WeiboDetailPageView;

final class HtmlErrorRunnable implements Runnable {

    @Override
    public final void run() {
        // Any exception while building or showing the dialog is printed and swallowed, so no alert
        // appears in that case.
        try {
            new AlertDialog.Builder(WeiboDetailPageView.getActivity(loader.weiboView))
                    .setIcon(R.drawable.alert_dialog_icon)
                    .setTitle(R.string.dialog_tips)
                    .setMessage(error.getMessage())
                    .setPositiveButton(
                            R.string.double_box_positive_button_text,
                            new ErrorRetryClickListener(this))
                    .setNegativeButton(R.string.double_box_neutral_button_text,
                            new ErrorCloseClickListener(this)).show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    HtmlErrorRunnable(WeiboHtmlLoadRunnable loader,
                      Exception ex) {
        this.loader = loader;
        error = ex;
    }

    private Exception error;

    /**
     * Package-visible so both button listeners can reach the weibo view through it.
     */
    final WeiboHtmlLoadRunnable loader;
}
