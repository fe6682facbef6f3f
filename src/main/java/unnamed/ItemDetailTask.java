/*
 * Loads one shop item's details off the UI thread, then either opens a detail screen or embeds a
 * detail view. The constructor shows a loading dialog at once. doInBackground fetches the item
 * using the action item's sourceId. onPostExecute, back on the UI thread, acts on the result and
 * mode, reports failures through ActivityLauncher, and dismisses the dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.R;
import cn.ralrotra.client59.component.LayoutRelative;
import cn.ralrotra.client59.view.WeShopDetailPageView;

public final class ItemDetailTask extends AsyncTask {

    public ItemDetailTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem,
                          LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.actionItem = actionItem;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        // The dialog is shown when the task is constructed, so construct it on the UI thread. Only
        // onPostExecute dismisses the dialog.
        progressDialog = LoadingDialog.create(context);
        progressDialog.show();
    }

    @Override
    protected final Object doInBackground(Object[] paramVarArgs) {
        // The result is stored in the field as well as returned. onPostExecute reads the field,
        // not its argument.
        itemInfo = loadItemInfo();
        return itemInfo;
    }

    @Override
    protected final void onPostExecute(Object o) {
        // A null itemInfo means the fetch or parse threw, and the user sees the network error
        // string. A non-null result with a failed status shows the server's own message.
        if (itemInfo != null) {
            if (itemInfo.status.success) {
                // Mode 0 starts the activity and mode 1 starts it for a result. Any other
                // non-negative mode builds the intent but starts nothing. A negative mode adds a
                // view into container.
                if (mode >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("WeShopItemInfo", itemInfo);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // Without keepHistory, the detail activity is not kept on the back stack.
                    if (!actionItem.keepHistory) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }

                    if (mode == 0) {
                        context.startActivity(intent);
                    } else if (mode == 1) {
                        ((Activity) context).startActivityForResult(intent,
                                BaseActivity.REQUEST_ACTION);
                    }
                } else {
                    // This embedding path needs context to be a BaseActivity, and it needs
                    // container and layoutParams to be non-null.
                    WeShopDetailPageView view = new WeShopDetailPageView(context);
                    view.setLayoutParams(layoutParams);
                    view.setData((BaseActivity) context, actionItem, itemInfo);
                    container.addView(view);
                }
            } else {
                // Both error branches cast context to Activity, so context must be an activity.
                ActivityLauncher.showError((Activity) context, itemInfo.status.message, itemInfo.status);
            }
        } else {
            ActivityLauncher.showError((Activity) context, context.getString(R.string.network_connect_invalid), null);
        }
        // Reached after every branch above, so the dialog closes on success and on error.
        progressDialog.dismiss();
        super.onPostExecute(o);
    }

    private ItemInfo itemInfo;

    private Context context;

    private ActionItem actionItem;

    private Intent intent;

    private int mode;

    private InnerItem innerItem;

    private RelativeLayout.LayoutParams layoutParams;

    private LayoutRelative container;

    private LoadingDialog progressDialog;

    /**
     * sourceId is parsed as a long. A non-numeric id throws, is caught, and leaves itemInfo null.
     * Example: sourceId "42" requests WsItemDetails with ?itemId=42, followed by the common
     * params.
     */
    private ItemInfo loadItemInfo() {
        try {
            long itemId = Long.parseLong(actionItem.sourceId);
            String url = AppConfig.getServerUrl(context, "") + "/weshop/item/WsItemDetails." + AppConfig.pageExtension + "?itemId=" + itemId;
            url = url + AppConfig.getCommonParams(context);
            itemInfo = new ItemInfo(
                    HttpHelper.request(context, url, 0, true, false));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return itemInfo;
    }
}
