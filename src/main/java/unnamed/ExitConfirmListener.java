/*
 * Handles the confirm button of the exit dialog shown by HtmlModeTouchListener. It sets RESULT_OK,
 * lets the application run its exit, and then ends the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client59.MyApplication;

final class ExitConfirmListener implements DialogInterface.OnClickListener {
	
	private HtmlModeTouchListener	touchListener;
	
	ExitConfirmListener(HtmlModeTouchListener touchListener) {
		this.touchListener	= touchListener;
	}

	public final void onClick(DialogInterface dialog, int which) {
		touchListener.holder.parent.activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.exit();
		// This stops the whole process, so nothing after it runs.
		System.exit(0);
	}
}
