/*
 * Handles a choice in a dialog built from an ActionResult. An index below the action count
 * launches that action item. The index just past them reloads the view's content on a new thread
 * unless the result sets noRetry. For example, with 2 actions, items 0 and 1 launch and item 2
 * retries.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client59.view.ContentShowView;

public final class ContentShowActionClickListener implements DialogInterface.OnClickListener {
	
	private ContentShowView view;
	private ActionResult action;
	private Context context;
	private CharSequence[] items;
	public ContentShowActionClickListener(ContentShowView contentshowview,
			ActionResult actionresult,Context context,CharSequence[] items) {
		this.view = contentshowview;
		this.action = actionresult;
		this.context=context;
		this.items=items;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		if (i < this.action.actions.size()) {
			ActivityLauncher.launch(context, (ActionItem)this.action.actions.get(i), null);	
		} else if (i == this.action.actions.size() && !this.action.noRetry) {
			new Thread(this.view.loadContent).start();
		}
	}
}
