/*
 * Fetches MainSettings with ApiClient.loadSettings in the background and passes the result to the
 * launcher activity on the UI thread. A thrown exception is logged and becomes null, which
 * onPostExecute reports with the generic network string. A result whose status is not a success
 * shows its own message.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client59.R;
import cn.ralrotra.client59.main;

/**
 * Loads the launcher's settings and shows them; a failure is reported with the server's message.
 */
public final class SettingsLoadTask extends AsyncTask {
	private main activity;

	public SettingsLoadTask(main activity) {
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		try {
			return ApiClient.loadSettings(activity);
		} catch (Exception e) {
			ApiClient.log("SettingsLoadTask", e.toString());
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Object result) {
		// The cast holds because doInBackground returns only loadSettings's value or null.
		MainSettings settings = (MainSettings) result;
		if (settings == null) {
			ActivityLauncher.showError(activity, activity.getString(R.string.network_connect_invalid), null);
		} else if (!settings.result.success) {
			ActivityLauncher.showError(activity, settings.result.message, settings.result);
		} else {
			main.showSettings(activity, settings);
		}
	}
}
