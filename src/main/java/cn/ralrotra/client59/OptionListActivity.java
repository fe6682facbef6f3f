/*
 * Builds the options screen. onCreate reads two flags from the intent, creates the loading dialog
 * and adds OptionListLayout. populateList turns the TYPES and TITLES tables into rows for
 * listView. The static accessors expose the dialog and the list filling to other classes.
 */
package cn.ralrotra.client59;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.LoadingDialog;
import unnamed.OptionItem;
import unnamed.OptionListAdapter;
import unnamed.OptionListLayout;

/**
 * The "more" options of the home screen and the "my account" view: one row a type. HideAccount
 * leaves out the account row, and the rows after it then take the next icons.
 */
public class OptionListActivity extends BaseActivity {
    /**
     * Row types in order: user info, account, local settings, update, my account, phone log-in,
     * log-out.
     */
    private static final int[] TYPES = { 4, 1, 2, 3, 5, 6, 7 };
    /**
     * Kept in step with TYPES: the same index gives a row's title and its type.
     */
    private static final int[] TITLES = { R.string.menu_userinfo, R.string.manageAccountTitle, R.string.option_settings,
            R.string.option_update, R.string.option_my_account, R.string.option_phone_login, R.string.option_logout };

    public ListView listView;
    public Handler handler = new Handler();
    public boolean fromUserInfo;
    public boolean hideAccount;
    /**
     * Created once in onCreate and handed out by getProgressDialog.
     */
    private Dialog progressDialog;

    public static Dialog getProgressDialog(OptionListActivity activity) {
        return activity.progressDialog;
    }

    /**
     * listView must be set before this runs. With HideAccount, type 1 is dropped, leaving six rows
     * of types 4, 2, 3, 5, 6, 7; otherwise all seven appear in table order.
     */
    public static void populateList(OptionListActivity activity) {
        ArrayList<OptionItem> items = new ArrayList<OptionItem>();
        for (int i = 0; i < TYPES.length; i++) {
            if (TYPES[i] != 1 || !activity.hideAccount) {
                items.add(new OptionItem(activity, activity.getString(TITLES[i]), TYPES[i]));
            }
        }
        activity.listView.setAdapter(new OptionListAdapter(activity, activity, items));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fromUserInfo = getIntent().getBooleanExtra("isFromUserInfo", false);
        hideAccount = getIntent().getBooleanExtra("HideAccount", false);
        progressDialog = LoadingDialog.create(this);
        // Set before the layout is added, replacing the action's own title.
        setHeaderTitle(getString(R.string.moremenu), null);
        contentLayout.removeAllViews();
        contentLayout.addView(new OptionListLayout(this, this));
    }
}
