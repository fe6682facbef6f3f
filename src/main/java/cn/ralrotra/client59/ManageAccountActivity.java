/*
 * Shows the account menu layout in place of the content that BaseActivity.onCreate put in
 * contentLayout.
 */
package cn.ralrotra.client59;

import android.os.Bundle;
import android.widget.ListView;

import unnamed.ManageAccountLayout;

/**
 * The account menu: change name or password, another account, user info.
 */
public class ManageAccountActivity extends BaseActivity {
    public ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cleared first, because super.onCreate has already filled contentLayout.
        contentLayout.removeAllViews();
        contentLayout.addView(new ManageAccountLayout(this, this));
    }
}
