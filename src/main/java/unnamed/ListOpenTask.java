/*
 * Fetches page 1 of an action's list in the background, then either opens it in a new activity or
 * builds a matching list view inside a given layout. The constructor shows a loading dialog at
 * once, and doInBackground stores the fetched ListInfo. onPostExecute checks the ListInfo, reports
 * errors, picks the target by mode and list type, and always closes the dialog. A null ListInfo,
 * from a failed request, gets a generic warning; an unsuccessful or empty one gets the result's
 * own message.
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
import cn.ralrotra.client59.view.CListFullView;
import cn.ralrotra.client59.view.CListGMapView;
import cn.ralrotra.client59.view.CListGalleryView;
import cn.ralrotra.client59.view.CListGridImgTxtView;
import cn.ralrotra.client59.view.CListGridView;
import cn.ralrotra.client59.view.CListMapView;
import cn.ralrotra.client59.view.CListView;
import cn.ralrotra.client59.view.CShakeView;

public final class ListOpenTask extends AsyncTask
{
    private Context context;
    private LoadingDialog dialog;
    /**
     * Non-negative values open an activity (0 a plain start, 1 a start for a result); negative
     * values build a view inside layout instead.
     */
    private int mode;
    private InnerItem innerItem;
    /**
     * Parent for the view built in the negative-mode path, with params as its layout parameters;
     * both are used only there.
     */
    private LayoutRelative layout;
    private ActionItem item;
    private RelativeLayout.LayoutParams params;
    private ListInfo listInfo;
    private Intent intent;
    private String actionParam;

    /**
     * Runs off the UI thread; it returns the same ListInfo that onPostExecute reads from the
     * field.
     */
    protected final Object doInBackground(Object[] params)
    {
        return this.loadInfo();
    }

    protected final void onPostExecute(Object obj)
    {
        if (listInfo != null)
        {
            // Success alone is not enough: a page with neither cells nor entries is reported as an
            // error with the result's message.
            if (listInfo.result.success && (listInfo.items.size() > 0 || listInfo.entries.size() >0))
            {
                if (this.mode >= 0)
                {
                    // Opens the map activity only when the display-flag resource is "1", the list
                    // type is 10 and apiCurrencySign is "2"; every other case opens BaseActivity.
                    if ((context.getString(R.string.apiToutiaoDisplay).equals("1")) && (item.listType == 10) && context.getString(R.string.apiCurrencySign).equals("2"))
                    {
                        intent = new Intent(context, CListGMapView.class);
                    }
                    else
                        intent = new Intent(context, BaseActivity.class);
                    // These extras match the ones the case-10 map launch below puts on its own
                    // intent.
                    intent.putExtra("ListInfo", listInfo);
                    intent.putExtra("ActionItem", item);
                    intent.putExtra("ZID", item.zid);
                    intent.putExtra("ActionID", item.actionId);
                    intent.putExtra("SourceID", item.sourceId);
                    intent.putExtra("ActionParam", item.actionParam);
                    // When keepHistory is false, the intent gets FLAG_ACTIVITY_NO_HISTORY through
                    // setFlags, which replaces the intent's flags rather than adding to them.
                    intent.putExtra("InnerItem", innerItem);

                    // FLAG_ACTIVITY_NO_HISTORY
                    if (!item.keepHistory)
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    // REQUEST_ACTION is the request code a caller must match in onActivityResult.
                    if (mode == 0)
                        this.context.startActivity(intent);
                    else if (mode == 1)
                        ((Activity)context).startActivityForResult(intent, BaseActivity.REQUEST_ACTION);
                }
                else
                {
                    // Negative mode casts context to BaseActivity, so it must be one; each branch
                    // sizes the view with params, initializes it and adds it to layout.
                    switch (item.listType)
                    {
                        // Type 1 builds a grid, 2 a gallery, 3 an image-text grid and 4 a full
                        // list; 5, 6 and any unlisted type build a plain list; 10 builds a map or
                        // a plain list; 11, 12, 18 and 19 build a shake view.
                        case 1:
                            CListGridView listgridview = new CListGridView(context);
                            listgridview.setLayoutParams(params);
                            listgridview.init((BaseActivity)context, item, listInfo);
                            layout.addView(listgridview);
                            break;
                        case 2:
                        	CListGalleryView listgallery = new CListGalleryView(context);
                        	listgallery.setLayoutParams(params);
                        	listgallery.init((BaseActivity)context, item, listInfo);
                        	layout.addView(listgallery);
                            break;
                        case 3:
                        	CListGridImgTxtView localCListGridImgTxtView1 = new CListGridImgTxtView(context);
                        	localCListGridImgTxtView1.setLayoutParams(params);
                        	localCListGridImgTxtView1.init((BaseActivity)context, item, listInfo);
                        	layout.addView(localCListGridImgTxtView1);
                            break;
                        case 4:
                        	CListFullView listfullview = new CListFullView(context);
                        	listfullview.setLayoutParams(params);
                        	listfullview.init((BaseActivity)context, item, listInfo);
                        	layout.addView(listfullview);
                        	break;
                        case 5:
                        	CListView locallistview1 = new CListView(context);
                        	locallistview1.setLayoutParams(params);
                        	locallistview1.init((BaseActivity)context, item, listInfo);
                            layout.addView(locallistview1);
                            break;
                        case 6:
                        	CListView locallistview2 = new CListView(context);
                        	locallistview2.setLayoutParams(params);
                        	locallistview2.init((BaseActivity)context, item, listInfo);
                            layout.addView(locallistview2);
                            break;
                        case 10:
                        	// With the display flag "1" and sign "2", type 10 starts the map
                        	// activity with the same extras but no history flag and no result
                        	// request; with flag "1" alone it embeds a CListMapView, and otherwise
                        	// a plain list.
                        	if ((context.getString(R.string.apiToutiaoDisplay).equals("1")))
                            {
                            	if ((context.getString(R.string.apiCurrencySign).equals("2")))
                                {
                                	Intent intent = new Intent(context, CListGMapView.class);
                                    intent.putExtra("ListInfo", listInfo);
                                    intent.putExtra("ActionItem", item);
                                    intent.putExtra("ZID", item.zid);
                                    intent.putExtra("ActionID", item.actionId);
                                    intent.putExtra("SourceID", item.sourceId);
                                    intent.putExtra("ActionParam", item.actionParam);
                                    intent.putExtra("InnerItem", innerItem);
                                    context.startActivity(intent);
                                }
                            	else
                                {
                                	CListMapView localMapView2 = new CListMapView(context);
                                	localMapView2.setLayoutParams(params);
                                    localMapView2.init((BaseActivity)context, listInfo);
                                    layout.addView(localMapView2);
                                }
                            }
                        	else
                        	{
                        		CListView locallistview = new CListView(context);
                        		locallistview.setLayoutParams(params);
                        		locallistview.init((BaseActivity)context, item, listInfo);
                        		layout.addView(locallistview);
                        	}
                        	break;
                        case 11:
                        case 12:
                        case 18:
                        case 19:
                        	// The shake view is initialized with the action only, without the
                        	// ListInfo.
                        	CShakeView listshakeview4 = new CShakeView(context);
                            listshakeview4.setLayoutParams(params);
                            listshakeview4.init((BaseActivity)context, item);
                            layout.addView(listshakeview4);
                            break;
                        default:
                        	CListView locallistview3 = new CListView(context);
                        	locallistview3.setLayoutParams(params);
                        	locallistview3.init((BaseActivity)context, item, listInfo);
                            layout.addView(locallistview3);

                    }
                }
            }
            else ActivityLauncher.showError((Activity) context, listInfo.result.message, listInfo.result);
        }
        else ActivityLauncher.showError((Activity) context, context.getString(R.string.dlg_warning_message), null);
        // Dismissed after every outcome, including errors and activity launches.
        dialog.dismiss();
        super.onPostExecute(obj);
    }

    /**
     * Must run on the UI thread, because it creates and shows the loading dialog before the task
     * is executed.
     */
    public ListOpenTask(Context context, ActionItem actionitem, String param, int i, InnerItem inneritem, LayoutRelative layoutrelative, RelativeLayout.LayoutParams layoutparams)
    {
        super();
        this.context = context;
        innerItem = inneritem;
        item = actionitem;
        mode = i;
        layout = layoutrelative;
        params = layoutparams;
        this.actionParam = param;
        dialog = LoadingDialog.create(context);
        dialog.show();
    }

    private ListInfo loadInfo()
    {
        try
        {
            // Always requests page 1 with refresh off; an exception is printed and leaves listInfo
            // null, which onPostExecute reports as a generic warning.
            listInfo = ApiClient.loadList(context, item, actionParam, 1, 0, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return listInfo;
    }
}
