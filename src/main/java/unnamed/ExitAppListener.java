/*
 * Stateless dialog button handler that calls exit on the application's static instance, whichever
 * button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client59.MyApplication;

/**
 * The exit confirmation's yes: finishes every open screen.
 */
public final class ExitAppListener implements DialogInterface.OnClickListener {
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		MyApplication.instance.exit();
	}
}
