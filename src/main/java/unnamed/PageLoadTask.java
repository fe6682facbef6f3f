/*
 * Loads a module page in the background while a loading dialog is shown. The constructor shows the
 * dialog. doInBackground fetches the page, and onPostExecute acts on the outcome on the UI thread.
 * The mode decides what a success does: 0 starts a BaseActivity, 1 starts it for a result, other
 * values from 0 up only build the intent, and a negative value adds a ModulePageView to the given
 * layout.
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
import cn.ralrotra.client59.view.ModulePageView;

/**
 * 列表项内容触发动作的处理后台线程类
 */
public final class PageLoadTask extends AsyncTask {
	private ActionItem actionItem;
	private String actionParam;
	private Context context;
	private Intent intent;
	private InnerItem innerItem;
	private LayoutRelative layout;
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog dialog;
	private int mode;
	private ModulePage modulePage;

	/**
	 * 后台处理执行线程入口
	 */
	@Override
	protected final Object doInBackground(Object[] params) {
		return loadPage();
	}

	/**
	 * 界面初加载处理
	 */
	@Override
	protected final void onPostExecute(Object result) {
		// This is the same object as the modulePage field, because loadPage returns that field.
		ModulePage page = (ModulePage) result;
		// A null page, when the fetch threw, shows the generic unknown-error message; a failed
		// result shows the server's message.
		if (this.modulePage != null) {
			if (this.modulePage.result.success) {
				if (this.mode >= 0) {
					this.intent = new Intent(this.context, BaseActivity.class);
					this.intent.putExtra("ModulePage", this.modulePage);
					this.intent.putExtra("ActionItem", this.actionItem);
					this.intent.putExtra("ZID", this.actionItem.zid);
					this.intent.putExtra("ActionID", this.actionItem.actionId);
					this.intent.putExtra("SourceID", this.actionItem.sourceId);
					this.intent.putExtra("ActionParam", this.actionItem.actionParam);
					this.intent.putExtra("InnerItem", this.innerItem);
					// Without keepHistory the launched activity is not kept in the back stack.
					if (!this.actionItem.keepHistory)
						this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					if (this.mode == 0)
						this.context.startActivity(this.intent);
					else if (this.mode == 1)
						((Activity) this.context).startActivityForResult(this.intent, BaseActivity.REQUEST_ACTION);
				} else {
					ModulePageView view = new ModulePageView(this.context);
					view.setLayoutParams(this.layoutParams);
					view.bind((BaseActivity) this.context, this.actionItem, this.modulePage);
					this.layout.addView(view);
				}
			} else {
				ActivityLauncher.showError((Activity) this.context, this.modulePage.result.message,
						this.modulePage.result);
			}
		} else {
			ActivityLauncher.showError((Activity) this.context, this.context.getString(R.string.api_error_notifier_unknown),
					null);
		}

		// The dialog is dismissed after every branch above.
		this.dialog.dismiss();
		super.onPostExecute(page);
	}

	/**
	 * 初始化本后台线程类实例
	 */
	public PageLoadTask(Context context, ActionItem actionItem, String actionParam, int mode,
			InnerItem innerItem, LayoutRelative layout,
			RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.layout = layout;
		this.layoutParams = layoutParams;
		this.actionParam = actionParam;
		// The dialog is created and shown at construction, before execute is called.
		this.dialog = LoadingDialog.create(context);
		this.dialog.show();
	}

	/**
	 * 加载界面
	 */
	private ModulePage loadPage() {
		try {
			// Both parameter strings are joined as they are: "a=1" plus "&b=2" gives "a=1&b=2". A
			// null actionParam adds the text "null".
			this.modulePage = ApiClient.loadModulePage(this.context, this.actionItem.apiPath,
					this.actionItem.actionParam + this.actionParam);
		} catch (Exception e) {
			// On failure the exception is only logged, and modulePage keeps its value, which is
			// null on a first run.
			e.printStackTrace();
		}
		return this.modulePage;

	}
}
