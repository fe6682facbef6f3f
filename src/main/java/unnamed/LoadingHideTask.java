/*
 * Hides the personal center's loading view when run; GONE removes it from layout entirely, whereas
 * INVISIBLE would keep its space.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client59.view.WeShopPersonalCenterView;

public final class LoadingHideTask implements Runnable {
    private WeShopPersonalCenterView view;

    public LoadingHideTask(WeShopPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.getLoadingView(this.view).setVisibility(View.GONE);
    }
}
