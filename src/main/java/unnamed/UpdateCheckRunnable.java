/*
 * Checks for an app update off the main thread and reports back through the option activity's
 * handler. It requests the Update page under the configured base URL with the app's query
 * parameters and parses the reply into UpdateInfo. On success it posts a dialog runnable with the
 * version text and download link; otherwise it posts a failure runnable.
 */
package unnamed;

import cn.ralrotra.client59.OptionListActivity;

final class UpdateCheckRunnable implements Runnable {

    UpdateCheckRunnable(UpdateCheckClickListener listener) {
        owner = listener;
    }

    public final void run() {
        try {
            OptionListActivity activity = owner.adapter.activity;
            String url = (new StringBuilder()).append(AppConfig.getBaseUrl(activity, "")).append("/utility/Update.").append(AppConfig.pageExtension).append("?").append(AppConfig.getQueryParams(activity)).toString();
            UpdateInfo info = new UpdateInfo(HttpHelper.request(activity, url, 0, true, true));
            if (info.result.success) {
                String text = (new StringBuilder()).append(owner.adapter.activity.getString(R.string.update_current_version)).append("：").append(owner.adapter.activity.getString(R.string.app_version_name)).append("\n").append(owner.adapter.activity.getString(R.string.update_latest_version)).append("：").append(info.version).append("\n").append(owner.adapter.activity.getString(R.string.update_description)).append("：").append(info.description).toString();
                owner.adapter.activity.handler.post(new UpdateDialogRunnable(this, text, info.downloadUrl));
            } else {
                owner.adapter.activity.handler.post(new UpdateFailedRunnable(this, info));
            }
        } catch (Exception exception) {
            owner.adapter.activity.handler.post(new UpdateErrorRunnable(this, exception));
        }
    }

    final UpdateCheckClickListener owner;
}
