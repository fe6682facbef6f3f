package unnamed;

import android.view.View;

/**
 * Row type 5: the "my account" view (action 260), with the account row hidden as in this list.
 */
final class OptionType5ClickListener implements View.OnClickListener {
	private OptionListAdapter adapter;

	OptionType5ClickListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		ActionItem item = new ActionItem();
		item.type = ActivityLauncher.TYPE_USER_INFO;
		ActivityLauncher.launch(adapter.activity, item, adapter.activity.useAlternateIcons ? "1" : "0", null, null);
	}
}
