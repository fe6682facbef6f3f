/*
 * Dialog button handler that closes the detail page. It finishes the activity, which it reaches
 * through the error runnable's loader and that loader's weibo view.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client59.view.WeiboDetailPageView;

final class ErrorCloseClickListener implements
        DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        WeiboDetailPageView.getActivity(errorRunnable.loader.weiboView).finish();
    }

    ErrorCloseClickListener(HtmlErrorRunnable errorRunnable) {
        this.errorRunnable = errorRunnable;
    }

    private HtmlErrorRunnable errorRunnable;
}
