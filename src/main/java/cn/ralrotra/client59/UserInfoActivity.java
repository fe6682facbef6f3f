/*
 * Replaces whatever the base activity put in its content layout with a single UserInfoView,
 * passing this activity as both arguments.
 */
package cn.ralrotra.client59;

import android.os.Bundle;

import unnamed.UserInfoView;

/**
 * The account saved on this device.
 */
public class UserInfoActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentLayout.removeAllViews();
        contentLayout.addView(new UserInfoView(this, this));
    }
}
