/*
 * Starts a login from the two fields when the login view is tapped. Both values are trimmed, and
 * nothing happens while either is empty. The request itself runs on a new thread in LoginTask.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client59.LoginActivity;

final class LoginClickListener implements View.OnClickListener {
	
	final LoginLayout layout;
	private EditText usernameEdit;
	private EditText passwordEdit;

	LoginClickListener(LoginLayout loginLayout, 
			LoginActivity activity, EditText username, EditText password) {
		this.layout	= loginLayout;
		this.usernameEdit = username;
		this.passwordEdit = password;
	}

	public final void onClick(View v) {
		String username = usernameEdit.getText().toString().trim();
		String password = passwordEdit.getText().toString().trim();
		
		// Input of spaces only trims to "" and is rejected like an empty field, so no request is
		// sent.
		if(username == null || password == null || username.equals("") || password.equals(""))
			return ;
		(new Thread(new LoginTask(this, username, password))).start();
	}
}
