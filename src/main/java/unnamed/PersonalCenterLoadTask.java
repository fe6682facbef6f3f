/*
 * Runnable wrapper that calls the personal center's loadData on whatever thread runs it, carrying
 * no state of its own.
 */
package unnamed;

import cn.ralrotra.client59.view.WeShopPersonalCenterView;

public final class PersonalCenterLoadTask implements Runnable {
    private WeShopPersonalCenterView view;

    public PersonalCenterLoadTask(WeShopPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.loadData(this.view);
    }
}
