/*
 * Builds the change-username screen by inflating its layout, finding the password and new-username
 * fields and the OK view, wiring OK to ChangeUsernameClickListener, and setting the header title.
 * The activity is kept in a field so the background task can reach its URL, preferences, handler
 * and finish through this layout.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client59.ChangeUsernameActivity;
import cn.ralrotra.client59.R;

public final class ChangeUsernameLayout extends RelativeLayout {
	
	final ChangeUsernameActivity	activity;

	public ChangeUsernameLayout(ChangeUsernameActivity activity, Context context) {
		super(context);
		this.activity 	= activity;
		inflate(context, R.layout.change_username, this);
		EditText	password	= (EditText) findViewById(R.id.ChangeUsername_password);
		EditText	newUsername	= (EditText) findViewById(R.id.ChangeUsername_newUsername);
		TextView  	ok			= (TextView) findViewById(R.id.ChangeUsername_ok);
		
		ok.setOnClickListener(new ChangeUsernameClickListener(this, activity, password, newUsername));
		
		activity.setHeaderTitle(getResources().getString(R.string.manageAccountChangeUsername), null);
	}
}
