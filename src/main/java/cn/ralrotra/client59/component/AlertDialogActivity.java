/*
 * Shows the "ActionItem" title in a dialog that cannot be dismissed. Confirm hands the item to
 * ActivityLauncher and cancel does not; both buttons then set the result and close the screen.
 */
package cn.ralrotra.client59.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import cn.ralrotra.client59.R;
import unnamed.ActionItem;
import unnamed.ActivityLauncher;

/**
 * Shows a result's action as a dialog: confirming opens the action, cancelling closes.
 */
public class AlertDialogActivity extends Activity implements DialogInterface.OnClickListener {
	private ActionItem item;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The extra must be present, because its title is read on the next line.
		item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		new AlertDialog.Builder(this).setIcon(R.drawable.alert).setTitle(R.string.prompt).setMessage(item.title)
				.setPositiveButton(R.string.confirm, this).setNegativeButton(R.string.btn_title_cancel, this).setCancelable(false).show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			ActivityLauncher.launch(this, item, null);
		}
		// Both buttons return the opener's "UIControl" extra as the result code, or 0 when it is
		// absent.
		setResult(getIntent().getIntExtra("UIControl", 0));
		finish();
	}
}
