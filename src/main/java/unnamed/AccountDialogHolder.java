/*
 * Clicking the account row asks for confirmation in a dialog built on the adapter's activity. OK
 * hands this holder to ManageAccountClickListener, and cancel just closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client59.R;

/**
 * The account row: asks whether to manage the account.
 */
class AccountDialogHolder implements View.OnClickListener {
	/**
	 * Package-visible so ManageAccountClickListener can reach the adapter and its activity through
	 * this holder.
	 */
	final OptionListAdapter parent;

	AccountDialogHolder(OptionListAdapter parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(View view) {
		new AlertDialog.Builder(parent.activity).setIcon(R.drawable.iknow).setTitle(R.string.btn_title_tips)
				.setMessage(R.string.manage_account_message).setPositiveButton(R.string.btn_title_ok, new ManageAccountClickListener(this))
				.setNegativeButton(R.string.btn_title_cancel, null).show();
	}
}
