/*
 * On click, launches a new ActionItem that carries only the given type. The launch extra is "1"
 * when the activity's hideAccount is set and "0" otherwise.
 */
package unnamed;

import android.view.View;

/**
 * A row that opens an action by its type, with the account row hidden as in this list.
 */
class OptionActionClickListener implements View.OnClickListener {
	private OptionListAdapter adapter;
	private int type;

	OptionActionClickListener(OptionListAdapter adapter, int type) {
		this.adapter = adapter;
		this.type = type;
	}

	@Override
	public final void onClick(View view) {
		ActionItem item = new ActionItem();
		item.type = type;
		ActivityLauncher.launch(adapter.activity, item, adapter.activity.hideAccount ? "1" : "0", null, null);
	}
}
