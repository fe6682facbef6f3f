/*
 * Registration form that inflates the regform layout into itself. It hands the username, password,
 * phone and email fields to a RegClickListener bound to the register button, and sets the activity
 * header to reg_title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client59.R;
import cn.ralrotra.client59.RegActivity;

public final class RegFormView extends RelativeLayout {

	/**
	 * RegRequestTask reaches this through RegClickListener.formView to save the login data, set
	 * the result and finish.
	 */
	final RegActivity activity;
	
	public RegFormView(RegActivity aActivity, Context context) {
		super(context);
		
		activity = aActivity;
		
		inflate(context, R.layout.regform, this);
		
		EditText usernameText = (EditText)this.findViewById(R.id.userName);
		EditText passwordText = (EditText)this.findViewById(R.id.password);
		EditText phoneText = (EditText)this.findViewById(R.id.phoneNumber);
        EditText emailText = (EditText)this.findViewById(R.id.email);
		TextView regButton = (TextView) this.findViewById(R.id.regButton);
		
		regButton.setOnClickListener(new RegClickListener(this, activity, usernameText, passwordText, phoneText, emailText));
		
		activity.setHeaderTitle(this.getResources().getString(R.string.reg_title), null);
	}
}
