/*
 * Handles a choice in a dialog for the person detail page. An index below the action count
 * launches that action item. The index equal to the count restarts the page's load task on a new
 * thread unless noRetry is set. For example, with 3 actions, items 0 to 2 launch and item 3
 * retries.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client59.view.PersonDetailPageView;

public final class PersonDetailActionClickListener implements DialogInterface.OnClickListener {
	
	
	private PersonDetailPageView view;
	private ActionResult action;
	private Context context;
	private CharSequence[]items;
	public PersonDetailActionClickListener(PersonDetailPageView personDetailPageView,
			ActionResult actionresult, Context context, CharSequence[] items) {
		this.view = personDetailPageView;
		this.action = actionresult;
		this.context=context;
		this.items=items;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		if (i < this.action.actions.size()) {
			ActivityLauncher.launch(this.context, (ActionItem)this.action.actions.get(i), null);	
		} else if (i == this.action.actions.size() && !this.action.noRetry) {
			(new Thread(PersonDetailPageView.getLoadTask(view))).start();
		}
	}
}
