/*
 * Builds the login screen by inflating its layout, finding the username and password fields and
 * the login view, wiring login to LoginClickListener, and setting the header title. The activity
 * is kept in a field so LoginTask can reach its URL, preferences, result, handler and finish
 * through this layout.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client59.LoginActivity;
import cn.ralrotra.client59.R;

public final class LoginLayout extends RelativeLayout {
	
	final LoginActivity activity;

	public LoginLayout(LoginActivity activity, Context context) {
		super(context);
		this.activity	= activity;
		inflate(context, R.layout.login, this);
		
		EditText	username	= (EditText) findViewById(R.id.AuthLoginLayout_Username4);
		EditText	password	= (EditText) findViewById(R.id.AuthLoginLayout_Password4);
		TextView    login 		= (TextView) findViewById(R.id.AuthLoginLayout_Login);
		
		login.setOnClickListener(new LoginClickListener(this, activity, username, password));
		
		activity.setHeaderTitle(getResources().getString(R.string.loginTitle), null);
	}
}
