/*
 * Runnable that creates and shows a dialog from the given builder when run; the content view
 * argument is not stored.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client59.view.ContentShowView;

public final class DialogShowRunnable implements Runnable {

	private AlertDialog.Builder builder; 
	public DialogShowRunnable(ContentShowView contentshowview, AlertDialog.Builder builder) {
		this.builder = builder;
	}
	@Override
	public final void run() {
		builder.create().show();
	}
}
