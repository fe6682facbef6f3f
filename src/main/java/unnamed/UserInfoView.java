/*
 * User info screen that inflates userinfoview and sets the menu_userinfo header. It fills the
 * username and password rows from the "login" preferences that RegRequestTask writes, and hands
 * the stored login string to the login button's click handler, where it chooses the dialog.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client59.R;
import cn.ralrotra.client59.UserInfoActivity;

public final class UserInfoView extends RelativeLayout {
	
	final UserInfoActivity activity;
	
	public UserInfoView(UserInfoActivity aActivity, Context context) {
		super(context);
		
		activity = aActivity;
		
		inflate(context, R.layout.userinfoview, this);
		
		activity.setHeaderTitle(this.getResources().getString(R.string.menu_userinfo), null);

		SharedPreferences preferences = activity.getSharedPreferences("login", Context.MODE_PRIVATE);
		String userName = preferences.getString("username", "");
		String password = preferences.getString("password", "");
		
		// 用户名
		TextView userNameText = (TextView)this.findViewById(R.id.usernameText);
		userNameText.setText(activity.getString(R.string.info_username) + "：" + userName);
		
		// 密码
		TextView passwordText = (TextView)this.findViewById(R.id.passwordText);
		// An empty stored password, as saved after registration, shows the info_password_null text
		// instead.
		if ("".equals(password)) {
			password = activity.getString(R.string.info_password_null);
		}
		passwordText.setText(activity.getString(R.string.info_password) + "：" + password);

		TextView loginButton = (TextView)this.findViewById(R.id.loginButton);
        //如果存在loginstr字段说明已经获取过LOGINSTR，登陆过 
        String loginStr = activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
		 // Without a login string the button reads btn_title_login; otherwise it keeps the text
		 // from the layout.
		 if (loginStr.equals("")) {
			 loginButton.setText(getResources().getString(R.string.btn_title_login));
		 }
		
		loginButton.setOnClickListener(new UserInfoClickListener(this, activity, loginStr));
	}
}
