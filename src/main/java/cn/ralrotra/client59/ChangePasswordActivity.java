/*
 * Replaces the base content area with a ChangePasswordLayout. getHandler exposes a Handler created
 * on the thread that constructs the activity, so the layout can post work back to that thread.
 */
package cn.ralrotra.client59;

import android.os.Bundle;
import android.os.Handler;

import unnamed.ChangePasswordLayout;

public class ChangePasswordActivity extends BaseActivity {
    private Handler handler = new Handler();

    public static Handler getHandler(ChangePasswordActivity activity) {
        return activity.handler;
    }

    @Override // cn.ralrotra.client59.BaseActivity, android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentLayout.removeAllViews();
        contentLayout.addView(new ChangePasswordLayout(this, this));
    }
}
