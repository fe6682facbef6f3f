/*
 * Keeps the layout and both password fields, and starts a new thread running ChangePasswordTask on
 * each tap of the OK view. The task reads the fields itself, so every tap sends its own request.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client59.ChangePasswordActivity;

final class ChangePasswordClickListener implements View.OnClickListener {
	
	final ChangePasswordLayout layout;
	final EditText	 	  oldPasswordEdit;
	final EditText 		  newPasswordEdit;

	ChangePasswordClickListener(ChangePasswordLayout layout,
			ChangePasswordActivity activity, EditText oldPasswordEdit,
			EditText newPasswordEdit) {
		this.layout		 		= layout;
		this.oldPasswordEdit	= oldPasswordEdit;
		this.newPasswordEdit	= newPasswordEdit;
	}

	public final void onClick(View v) {
		(new Thread(new ChangePasswordTask(this))).start();
	}
}
