/*
 * Starts an UpdateCheckRunnable on a new thread for each click; the runnable reaches the activity
 * through this listener's adapter field.
 */
package unnamed;

import android.view.View;

/**
 * Row type 3: asks the server for the latest version off the UI thread.
 */
final class UpdateCheckClickListener implements View.OnClickListener {
	final OptionListAdapter adapter;

	UpdateCheckClickListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		new Thread(new UpdateCheckRunnable(this)).start();
	}
}
