/*
 * Dismisses the dialog whose button was pressed; the client passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Closes a web page's alert.
 */
final class AlertDismissListener implements DialogInterface.OnClickListener {
	AlertDismissListener(HtmlFileChooserClient client) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
