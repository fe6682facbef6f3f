/*
 * A dialog button listener that does nothing, so pressing the button only dismisses the dialog;
 * the activity argument is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client59.BaseActivity;

public final class NoOpClickListener implements
		android.content.DialogInterface.OnClickListener {

	public NoOpClickListener(BaseActivity activity) {
		
	}

	public final void onClick(DialogInterface dialog, int which) {
		
	}

}
