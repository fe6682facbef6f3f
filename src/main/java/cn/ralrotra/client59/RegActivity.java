/*
 * Replaces the base screen's content with a registration form, handing this activity to the form
 * twice.
 */
package cn.ralrotra.client59;

import android.os.Bundle;

import unnamed.RegFormView;

/**
 * Registration of a new account.
 */
public class RegActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentLayout.removeAllViews();
        contentLayout.addView(new RegFormView(this, this));
    }
}
