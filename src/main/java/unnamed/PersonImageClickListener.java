/*
 * Click handler for a person row's image. It opens ImageViewDialogActivity through the adapter's
 * activity, passing the item's image string as the SourceID extra so the full picture can be
 * shown.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client59.ImageViewDialogActivity;

final class PersonImageClickListener implements View.OnClickListener {
	private PersonDetailAdapter adapter;
	private ArticleListItem info;

	PersonImageClickListener(PersonDetailAdapter personDetailAdapter,
			ArticleListItem weshopparticlelistitem) {
		this.adapter = personDetailAdapter;
		this.info = weshopparticlelistitem;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(this.adapter.activity,
				ImageViewDialogActivity.class);
		intent.putExtra("SourceID", this.info.image);
		this.adapter.activity.startActivity(intent);
	}
}
