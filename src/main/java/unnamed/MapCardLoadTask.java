/*
 * Runs off the UI thread. It fetches the card for activity.currentAction, stores it on the
 * activity, then posts MapCardLoader to the UI thread to draw it.
 */
package unnamed;

import cn.ralrotra.client59.MapCardActivity;
import cn.ralrotra.client59.R;

/**
 * Loads the card of the place that the screen's action names, then fills the screen with it on the
 * UI thread; a failure shows its error.
 */
public final class MapCardLoadTask implements Runnable {
	private final MapCardActivity activity;

	public MapCardLoadTask(MapCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			MapCard card = ApiClient.loadMapCard(activity, activity.currentAction);
			if (!card.result.success) {
				// A card whose status failed is never stored or drawn; the server's message and
				// the status both go to showError.
				ActivityLauncher.showError(activity, card.result.message, card.result);
				return;
			}
			MapCardActivity.setCard(activity, card);
			activity.runOnUiThread(new MapCardLoader(activity));
		} catch (Exception e) {
			// Any exception, from the request or from parsing, shows the generic warning string
			// and passes no status.
			ActivityLauncher.showError(activity, activity.getString(R.string.dlg_warning_message), null);
		}
	}
}
