package unnamed;

import android.content.Intent;
import android.view.View;

/**
 * Opens the image viewer for a link card's image, passing the image reference as the SourceID
 * extra.
 */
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
		Intent intent = new Intent().setClassName(this.adapter.activity,
				"cn.ralrotra.client59.ImageViewDialogActivity");
		intent.putExtra("SourceID", this.info.image);
		this.adapter.activity.startActivity(intent);
	}
}
