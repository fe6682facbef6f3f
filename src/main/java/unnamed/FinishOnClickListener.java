/*
 * Finishes the module page's activity from the load error dialog's close button, reaching the view
 * through the dialog's load task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client59.view.ModulePageView;

final class FinishOnClickListener implements DialogInterface.OnClickListener {
	private LoadErrorDialog owner;FinishOnClickListener(LoadErrorDialog owner){this.owner=owner;}
	@Override
	public final void onClick(DialogInterface dialog,int which){
		ModulePageView.getActivity(owner.owner.view).finish();
	}
}
