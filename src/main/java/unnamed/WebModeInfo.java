/*
 * Copies an ActionItem's address, title and display settings into plain fields once, in the
 * constructor; nothing in the class changes them afterwards.
 */
package unnamed;

import android.content.Context;

import java.io.Serializable;

/**
 * How the HTML mode shows a web address: the page, its name, the window and the toolbar.
 */
public final class WebModeInfo implements Serializable {
	public String url;
	public String title;
	/**
	 * From the action's uiControl bits: 1 full screen, 2 landscape, 4 portrait.
	 */
	public boolean fullScreen;
	public boolean landscape;
	public boolean portrait;
	/**
	 * As in the article view, any show mode but 1 hides the toolbar at a touch.
	 */
	public boolean autoHideToolbar;

	public WebModeInfo(Context context, ActionItem item) {
		// The address is not item.value itself but what ApiClient.getImageUrl returns for it,
		// called with both numeric arguments 0.
		url = ApiClient.getImageUrl(context, item.value, 0, 0);
		title = item.title;
		// Each flag tests its own bit, so they combine: a uiControl of 5 sets fullScreen and
		// portrait but not landscape.
		fullScreen = (item.uiControl & 1) != 0;
		landscape = (item.uiControl & 2) != 0;
		portrait = (item.uiControl & 4) != 0;
		autoHideToolbar = item.showMode != 1;
	}
}
