/*
 * Fetches PayInfo on a background thread and hands it to the activity's showPayInfo on the UI
 * thread.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client59.PaylistActivity;

/**
 * Loads what paying the screen's trades takes, then shows it.
 */
public final class PayInfoTask extends AsyncTask {
	private final PaylistActivity activity;
	private final String tradeIds;
	private final long toUid;

	public PayInfoTask(PaylistActivity activity, String tradeIds, long toUid) {
		this.activity = activity;
		this.tradeIds = tradeIds;
		this.toUid = toUid;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		try {
			return ApiClient.getPayInfo(activity, tradeIds, toUid);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Object result) {
		activity.showPayInfo((PayInfo) result);
	}
}
