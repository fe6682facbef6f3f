/*
 * Shows a confirmation dialog when the row is clicked; only its positive button acts, through a
 * LogoutClickListener that is given this holder.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client59.R;

/**
 * The log-out row: asks before logging out.
 */
class OptionDialogHolder implements View.OnClickListener {
	final OptionListAdapter parent;

	OptionDialogHolder(OptionListAdapter parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(View view) {
		// Cancel gets a null listener, so it only closes the dialog and nothing is logged out.
		new AlertDialog.Builder(parent.activity).setTitle(R.string.prompt).setMessage(R.string.logout_confirm)
				.setPositiveButton(R.string.confirm, new LogoutClickListener(this)).setNegativeButton(R.string.btn_title_cancel, null).show();
	}
}
