/*
 * Click handler for the header icon that reads its entry list and activity from the
 * HeaderIconLoadTask that installed it.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client59.main;

final class HeaderIconClickListener implements View.OnClickListener {
    private HeaderIconLoadTask task;
    HeaderIconClickListener(HeaderIconLoadTask task) {
         this.task = task;
     }

    public final void onClick(View view)
    {
        // An empty entry list ignores the click.
        if (task.entries.size() > 0){
            // Only the first entry is launched, with null as the third argument; the list is read
            // at click time, not when the listener was made.
            ActivityLauncher.launch(task.activity, (ActionItem) task.entries.get(0), null);
            //Cancel the pending tip and hide it
            main.getHandler().removeCallbacks(main.getTipRunnable(task.activity));
            main.getTipView(task.activity).setVisibility(View.GONE);
        }
    }
}
