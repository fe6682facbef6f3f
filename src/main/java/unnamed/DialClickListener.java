/*
 * Opens the phone dialer with the current card's number filled in when the dial view is tapped.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.ralrotra.client59.MapCardActivity;

final class DialClickListener implements View.OnClickListener {
	
	private MapCardLoader	loader;

	DialClickListener(MapCardLoader mapCardLoader) {
		this.loader	= mapCardLoader;
	}

	public final void onClick(View view) {
		// The number is read at click time. ACTION_DIAL only shows the dialer and does not place
		// the call.
		Uri uri = Uri.parse("tel:" + MapCardActivity.getCard(loader.activity).tel);   
		Intent it = new Intent(Intent.ACTION_DIAL, uri);   
		loader.activity.startActivity(it);	
	}
}
