/*
 * Runs the same loadData call as PersonalCenterLoadTask; the two bodies are identical, differing
 * only by class.
 */
package unnamed;

import cn.ralrotra.client59.view.WeShopPersonalCenterView;

public final class PersonalCenterReloadTask implements Runnable {
    private WeShopPersonalCenterView view;

    public PersonalCenterReloadTask(WeShopPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.loadData(this.view);
    }
}
