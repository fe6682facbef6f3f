/*
 * Register button handler that reads and trims the four form fields. It starts RegRequestTask on a
 * new thread only when both username and password are non-empty; phone and email may be empty.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client59.RegActivity;

final class RegClickListener implements View.OnClickListener {
	
	/**
	 * RegRequestTask reaches the activity through this field.
	 */
	final RegFormView formView;
	private EditText usernameText;
	private EditText passwordText;
	private EditText phoneText;
	private EditText emailText;
	
	RegClickListener(RegFormView aFormView, RegActivity aActivity, EditText aUsernameText, EditText aPasswordText, EditText aPhoneText, EditText aEmailText) {
		formView = aFormView;
		usernameText = aUsernameText;
		passwordText = aPasswordText;
		phoneText = aPhoneText;
        emailText = aEmailText;
	}
	
	@Override
	public final void onClick(View v) {
		String username = usernameText.getText().toString().trim();
		String password = passwordText.getText().toString().trim();
        String phone = phoneText.getText().toString().trim();
        String userEmail = emailText.getText().toString().trim();
		// An empty username or password returns here with no request and no message.
		if (username != null && password != null && !username.equals("") && !password.equals("")) {
			new Thread(new RegRequestTask(this, username, password, phone, userEmail)).start();
		}
	}
}
