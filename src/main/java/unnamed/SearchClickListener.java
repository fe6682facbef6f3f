/*
 * Click listener that builds a web URL from config.searchUrl and the search bar's text, then
 * launches it on the host activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client59.component.ModulePageLayout;

import java.net.URLEncoder;

public final class SearchClickListener implements
		View.OnClickListener {
	private ModulePageLayout layout;

	private SearchBar searchBar;

	private ModuleConfig config;

	public SearchClickListener(ModulePageLayout layout,
			SearchBar searchBar, ModuleConfig config) {
		this.layout = layout;
		this.searchBar = searchBar;
		this.config = config;
	}

	@Override
	public final void onClick(View v) {
		try {
			// The one-argument URLEncoder.encode uses the platform default charset and turns
			// spaces into plus signs, so "a b" becomes "a+b".
			String keywords = URLEncoder.encode(searchBar.input.getText().toString());
			// Every {zhuiword} in the template is replaced. A template without it launches
			// unchanged.
			String url = config.searchUrl.replace("{zhuiword}", keywords);
			WebUrl webUrl = new WebUrl(url);
			ActionItem action = new ActionItem(webUrl);
			ActivityLauncher.launch(ModulePageLayout.getHostActivity(layout), action, null);
		} catch (Exception e) {
            e.printStackTrace();
		}
	}
}
