/*
 * Builds the change-password screen by inflating its layout, finding the old and new password
 * fields and the OK view, wiring OK to ChangePasswordClickListener, and setting the header title.
 * The activity is kept in a field because the background task reaches it through this layout for
 * the URL, preferences, handler and finish.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client59.ChangePasswordActivity;
import cn.ralrotra.client59.R;

public final class ChangePasswordLayout extends RelativeLayout {
	
	final ChangePasswordActivity activity;

	public ChangePasswordLayout(ChangePasswordActivity activity, Context context) {
		super(context);
		this.activity	= activity;
		inflate(context, R.layout.change_password, this);
		EditText	oldPassword = (EditText) findViewById(R.id.ChangePassword_oldPassword);
		EditText	newPassword = (EditText) findViewById(R.id.ChangePassword_newPassword);
		TextView	ok			= (TextView) findViewById(R.id.ChangePassword_ok);
		
		ok.setOnClickListener(new ChangePasswordClickListener(this, activity, oldPassword, newPassword));
		
		activity.setHeaderTitle(getResources().getString(R.string.manageAccountChangePassword), null);
	}
}
