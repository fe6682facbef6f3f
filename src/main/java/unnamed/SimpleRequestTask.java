/*
 * An AsyncTask whose background step does nothing. Its only effect is that onPostExecute calls
 * ActivityLauncher.launch on the UI thread after execute().
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client59.component.LayoutRelative;

/**
 * Opens an action by its type code once the UI thread is free: embedded into the layout when one
 * is given, else started from the context (for a result from an activity).
 */
public class SimpleRequestTask extends AsyncTask {
	private Context context;
	private ActionItem item;
	private InnerItem innerItem;
	private LayoutRelative layout;

	public SimpleRequestTask(Context context, ActionItem item, int mode, InnerItem innerItem, LayoutRelative layout,
			RelativeLayout.LayoutParams params) {
		this.context = context;
		this.item = item;
		this.innerItem = innerItem;
		// The layout is kept only when mode is negative; any other mode stores null.
		// SwitchAccountClickListener's mode 1 is an example.
		this.layout = mode < 0 ? layout : null;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return null;
	}

	@Override
	protected final void onPostExecute(Object result) {
		// Passes an empty string as the third argument.
		ActivityLauncher.launch(context, item, "", innerItem, layout);
	}
}
