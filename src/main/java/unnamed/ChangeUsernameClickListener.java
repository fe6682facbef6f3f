/*
 * Keeps the layout, the password field and the new-username field, and starts a new thread running
 * ChangeUsernameTask on each tap of OK. Each tap therefore sends its own request.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client59.ChangeUsernameActivity;

final class ChangeUsernameClickListener implements View.OnClickListener {

	final ChangeUsernameLayout layout;
	final EditText	 	  passwordEdit;
	final EditText 		  newUsernameEdit;

	ChangeUsernameClickListener(ChangeUsernameLayout layout,
			ChangeUsernameActivity activity, EditText password,
			EditText newUsername) {
		this.layout 			= layout;
		this.passwordEdit		= password;
		this.newUsernameEdit	= newUsername;
	}
	
	
	public final void onClick(View v) {
		(new Thread(new ChangeUsernameTask(this))).start();
	}
}
