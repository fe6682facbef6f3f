/*
 * Click handler for the image inside a row's link card. It opens ImageViewDialogActivity through
 * the adapter's activity, with the link's image string as the SourceID extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client59.ImageViewDialogActivity;

final class PersonInfoImageClickListener implements View.OnClickListener {
	private PersonDetailAdapter adapter;
	private ArticleLinkInfo info;

	PersonInfoImageClickListener(PersonDetailAdapter personDetailAdapter,
			ArticleLinkInfo weshoparticlelinkinfo) {
		this.adapter = personDetailAdapter;
		this.info = weshoparticlelinkinfo;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(this.adapter.activity,
				ImageViewDialogActivity.class);
		intent.putExtra("SourceID", this.info.image);
		this.adapter.activity.startActivity(intent);
	}
}
