/*
 * Builds the labels for a failed load's choice dialog, in a fixed order that click listeners map
 * indices against.
 */
package cn.ralrotra.client59.view;

import android.content.Context;

import cn.ralrotra.client59.R;
import unnamed.ActionItem;
import unnamed.ActionResult;

/**
 * The choices a page offers when its load fails: the result's actions, retry unless the result
 * forbids it, and cancel.
 */
final class PageDialogs {
	static CharSequence[] choices(Context context, ActionResult result) {
		int size = result.actions.size();
		// With two actions and retry allowed the array has four entries: action 0, action 1,
		// retry, cancel. With noRetry it has three, and cancel sits at index 2.
		CharSequence[] items = new CharSequence[size + (result.noRetry ? 1 : 2)];
		for (int i = 0; i < size; i++) {
			items[i] = ((ActionItem) result.actions.get(i)).title;
		}
		if (!result.noRetry) {
			items[size] = context.getString(R.string.retry);
		}
		items[items.length - 1] = context.getString(R.string.cancel);
		return items;
	}
}
