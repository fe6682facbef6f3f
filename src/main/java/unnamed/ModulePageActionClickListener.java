/*
 * Maps a pick in a dialog onto an ActionResult's actions. Each row up to the action count launches
 * that action through ActivityLauncher, and one further row reloads the page on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client59.view.ModulePageView;

public final class ModulePageActionClickListener implements DialogInterface.OnClickListener {
	private ModulePageView view;private ActionResult source;private Context context;private CharSequence[] items;
	public ModulePageActionClickListener(ModulePageView view,ActionResult source,Context context,CharSequence[] items){
		this.view=view;this.source=source;this.context=context;this.items=items;}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Indexes below the action count launch that action. The index just past them is the retry
		// entry, and it exists only when noRetry is false.
		if(which<source.actions.size()){
			// With three actions and noRetry false, rows 0 to 2 launch and row 3 retries. With
			// noRetry true, row 3 and any higher row do nothing.
			ActivityLauncher.launch(this.context,(ActionItem)source.actions.get(which),null); 
		}else if(which==source.actions.size()&&!source.noRetry){
			// The retry runs the view's own load task, not a new one.
			new Thread(ModulePageView.getLoadTask(view)).start();
		}
	}

}
