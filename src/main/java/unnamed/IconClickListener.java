/*
 * On an icon click, launches the first action item from the loaded icon task. It then cancels the
 * pending hide-ad callback and hides the ad container at once. With an empty item list a click
 * does nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client59.HtmlModeActivity;

final class IconClickListener implements android.view.View.OnClickListener {

    IconClickListener(IconLoadTask iconloadtask) {
        task = iconloadtask;
    }

    public final void onClick(View view) {
        if (task.items.size() > 0) {
            ActivityLauncher.launch(task.activity, (ActionItem) task.items.get(0), null);
            task.activity.handler.removeCallbacks(HtmlModeActivity.getHideAdTask(task.activity));
            HtmlModeActivity.getAdContainer(task.activity).setVisibility(View.GONE);
        }
    }

    private IconLoadTask task;
}
