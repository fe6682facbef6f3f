/*
 * AsyncTask that loads home-page data, then either opens it in a new BaseActivity or embeds it as
 * a personal-center view. The constructor creates and shows the loading dialog, and doInBackground
 * fetches page 1 with 20 entries for the action's actionParam into the result field. onPostExecute
 * runs on the UI thread, reads that field and chooses by mode. Errors and missing data go to
 * ActivityLauncher.showError, and the dialog is dismissed at the end.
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
import cn.ralrotra.client59.view.WeShopPersonalCenterView;

/**
 * 主页数据加载耗时任务线程
 */
public final class HomePageLoadTask extends AsyncTask {
	private Context context;
	private InnerItem innerItem;
	/**
	 * A mode of 0 starts the activity and 1 starts it for a result. Other non-negative values
	 * build the intent but start nothing, and a negative mode embeds the personal-center view.
	 */
	private int mode;
	private ActionItem item;
	/**
	 * Written by fetchHomePage on the background thread and read in onPostExecute; it stays null
	 * if the request throws.
	 */
	private HomePageData result;
	private Intent intent;
	private LoadingDialog dialog;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams params;

	@Override
	protected Object doInBackground(Object[] params) {
		 return fetchHomePage();
	 }
	 
	 @Override
	 protected void onPostExecute(Object result) {
		 HomePageData pageData = (HomePageData)result;
		 // this.result is the same object doInBackground returned as the result argument.
		 if (this.result != null)
	        {
			 //顺利返回 homepage的数据、
	            if(this.result.status.success){
	                if (mode >= 0) {
	                	//跳转到 BaseActivity 界面
	                    intent = new Intent(context, BaseActivity.class);
	                    intent.putExtra("HomePage", this.result);
	                    intent.putExtra("ActionItem", item);
	                    intent.putExtra("ZID", item.zid);
	                    intent.putExtra("ActionID", item.actionId);
	                    intent.putExtra("SourceID", item.sourceId);
	                    intent.putExtra("ActionParam", item.actionParam);
	                    intent.putExtra("InnerItem", innerItem);
	                    // Items not kept in history get FLAG_ACTIVITY_NO_HISTORY in place of any other
	                    // flags.
	                    if (!item.keepHistory) {
	                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
	                    }
	                    if (mode == 0) {
	                        context.startActivity(intent);
	                    } else if (mode == 1) {
	                        ((Activity) context).startActivityForResult(intent, BaseActivity.REQUEST_ACTION);
	                    }
	                } else {
	                	//获取 用户个人中心页面
	                    WeShopPersonalCenterView view = new WeShopPersonalCenterView(context);
	                    view.setLayoutParams(params);
	                    // context must be a BaseActivity in this branch, and an Activity in the
	                    // error branches and for mode 1.
	                    view.bindData((BaseActivity) context, item, this.result);
	                    container.addView(view);
	                }
	            } else {
	            	//数据返回信息有误，弹出错误提示信息
	                ActivityLauncher.showError((Activity) context, this.result.status.message, this.result.status);
	            }
	        } else {
	        	//没有返回数据，返回字符串 resources.xml 内的字符串
	            ActivityLauncher.showError((Activity) context, context.getString(R.string.weshopsale_no_data),  null);
	        }
	       // Reached on every path, including after fetchHomePage has already dismissed the dialog
	       // on an exception.
	       dialog.dismiss();
		 super.onPostExecute(pageData);
	 }
	 
	public HomePageLoadTask(Context context, ActionItem action, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams params) {
	        this.context = context;
	        item = action;
	        this.mode = mode;
	        this.innerItem = innerItem;
	        this.container = container;
	        this.params = params;
	        dialog = LoadingDialog.create(context);
	        dialog.show();
    }
	
	private HomePageData fetchHomePage(){
		 try {
	            // Always requests the first page with 20 entries.
	            result = ApiClient.getHomePage(context, item.actionParam, 1, 20);
	        } catch (Exception e) {
	            e.printStackTrace();
	            dialog.dismiss();
	        }
		 return result;
	}
}
