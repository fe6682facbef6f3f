/*
 * Builds the account-management screen. It inflates the layout and stores the list view in the
 * activity's listView field. It then fills the list with four fixed labels, routes taps to
 * ManageAccountItemClickListener and sets the header title.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client59.ManageAccountActivity;
import cn.ralrotra.client59.R;

public final class ManageAccountLayout extends RelativeLayout {
	
	final ManageAccountActivity activity;

	public ManageAccountLayout(ManageAccountActivity activity, Context context) {
		super(context);
		this.activity	= activity;
		inflate(context, R.layout.manage_account, this);
		
		activity.listView		= (ListView) findViewById(R.id.ManageAccountLayout_ListView);
		activity.listView.setDividerHeight(1);
		// This array order is the position order ManageAccountItemClickListener switches on, so
		// row 0 opens the username change and row 3 opens user info.
		activity.listView.setAdapter(new ArrayAdapter<String>(activity,
				android.R.layout.simple_list_item_1, new String[] {
					activity.getString(R.string.manageAccountChangeUsername),
					activity.getString(R.string.manageAccountChangePassword),
					activity.getString(R.string.manageAccountOtherAccount),
					activity.getString(R.string.manageAccountUserInfo) }));
		activity.listView.setOnItemClickListener(new ManageAccountItemClickListener(this, activity));
		
		activity.setHeaderTitle(getResources().getString(R.string.manageAccountTitle), null);
	}
}
