package unnamed;

import android.view.View;

import cn.ralrotra.client59.main;

final class IconClickListener3 implements View.OnClickListener {
    private IconLoadTask2 task;
    IconClickListener3(IconLoadTask2 iconloadtask2) {
         task = iconloadtask2;
     }

    public final void onClick(View view)
    {
        // An empty entry list ignores the click.
        if (task.entries.size() > 0){
            ActivityLauncher.launch(task.activity, (ActionItem) task.entries.get(0), null);
            //Cancel the pending tip and hide it
            main.getHandler().removeCallbacks(main.getTipRunnable(task.activity));
            main.getTipView(task.activity).setVisibility(View.GONE);
        }
    }
}
