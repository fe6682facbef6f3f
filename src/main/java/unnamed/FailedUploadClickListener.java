/*
 * Holds the grid adapter and a photo's position and, on click, uploads that photo again for the
 * adapter's owner.
 */
package unnamed;

import android.view.View;

/**
 * A failed photo's retry icon uploads it again.
 */
final class FailedUploadClickListener implements View.OnClickListener {
	private final PhotoGridAdapter adapter;
	private final int position;

	FailedUploadClickListener(PhotoGridAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		// A new task is made for each click, because an AsyncTask instance can execute only once.
		new PhotoUploadTask(adapter.owner, position).execute();
	}
}
