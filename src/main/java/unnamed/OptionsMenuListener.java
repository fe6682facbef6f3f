/*
 * Dispatches the menu dialog's choice by index, acting on the activity given at construction.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.MyApplication;
import cn.ralrotra.client59.main;

/**
 * The host screen's menu: 0 returns to the home screen, 1 exits the app, 2 refreshes the hosted view.
 */
public final class OptionsMenuListener implements DialogInterface.OnClickListener {
	private BaseActivity activity;

	public OptionsMenuListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which == 0) {
			// CLEAR_TOP with SINGLE_TOP brings back a running home screen and finishes the
			// activities above it, instead of stacking a new one.
			activity.startActivity(new Intent(activity, main.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
		} else if (which == 1) {
			MyApplication.instance.exit();
		} else if (activity.refreshCallback != null) {
			activity.refreshCallback.refresh();
		}
	}
}
