/*
 * Opens UserInfoActivity from the adapter's activity, with the boolean extra isExtends set to
 * true, each time the row is clicked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client59.UserInfoActivity;

/**
 * Row type 4: the account saved on this device.
 */
final class OptionType4ClickListener implements View.OnClickListener {
	private OptionListAdapter adapter;

	OptionType4ClickListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		adapter.activity.startActivity(new Intent(adapter.activity, UserInfoActivity.class).putExtra("isExtends", true));
	}
}
