package unnamed;

import android.view.View;

/**
 * Row type 6: the phone-code log-in (action 262).
 */
final class OptionType6ClickListener implements View.OnClickListener {
	private OptionListAdapter adapter;

	OptionType6ClickListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		ActionItem item = new ActionItem();
		item.type = ActivityLauncher.TYPE_PHONE_LOGIN;
		ActivityLauncher.launch(adapter.activity, item, null);
	}
}
