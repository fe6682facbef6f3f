/*
 * A three-column grid that first shows album covers, then an album's photos, and returns the photo
 * picked. The constructor fills the grid with the "CoverInfo" album through WeShopAlbumAdapter.
 * showPhotos swaps in an adapter over that album's images and only then makes this grid its own
 * click listener, so taps act only on photos. onItemClick rebuilds the "SelectedPics" list with
 * the new photo, sets the result and finishes the screen.
 */
package cn.ralrotra.client59.view;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayList;

import cn.ralrotra.client59.BaseActivity;
import unnamed.Album;
import unnamed.ImageLoader;
import unnamed.UploadItem;
import unnamed.WeShopAlbumAdapter;

/**
 * The covers of the albums that the screen was opened with (its "CoverInfo"). A tapped cover shows
 * the album's photos to pick from, and a tap on a photo returns the selection that the screen was
 * opened with ("SelectedPics") with that photo and the add cell after it (result 50000).
 */
public class WeShopAlbumCoverView extends GridView implements AdapterView.OnItemClickListener {
	/**
	 * The result code of a picked photo.
	 */
	public static final int RESULT_PICKED = 50000;

	private final BaseActivity activity;

	public WeShopAlbumCoverView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		setNumColumns(3);
		// Holds at most one entry; without a "CoverInfo" extra the grid is empty.
		ArrayList albums = new ArrayList();
		if (activity.getIntent().hasExtra("CoverInfo")) {
			albums.add(activity.getIntent().getSerializableExtra("CoverInfo"));
		}
		setAdapter(new WeShopAlbumAdapter(this, albums, activity));
	}

	/**
	 * Shows the album's photos, the entries after the first, to pick from.
	 */
	public static void showPhotos(WeShopAlbumCoverView view, Album album) {
		ArrayList images = album.images;
		// subList(1, size) skips entry 0, so an album needs at least one image or subList throws.
		// The adapter works on a view of album.images rather than a copy.
		view.setAdapter(new ArrayAdapter<Object>(view.activity, 0, images.subList(1, images.size())) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ImageView photo = convertView != null ? (ImageView) convertView : new ImageView(getContext());
				// Each cell is a third of the screen width tall, which makes it close to square
				// across three columns.
				photo.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, view.activity.screenWidth / 3));
				photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
				// The FROM_FILE source makes each entry load as a local file path.
				view.activity.imageLoader.loadImage(getContext(), (String) getItem(position), photo, null, 0, 0, null,
						ImageLoader.FROM_FILE);
				return photo;
			}
		});
		view.setOnItemClickListener(view);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ArrayList picked = new ArrayList();
		// The screen must be opened with "SelectedPics", since a missing extra returns null here.
		for (Object pic : activity.getIntent().getParcelableArrayListExtra("SelectedPics")) {
			// Existing type-3 entries are dropped so that exactly one ends the list. For example,
			// [1:a, 3:""] plus a pick of b becomes [1:a, 1:b, 3:""].
			if (((UploadItem) pic).type != 3) {
				picked.add(pic);
			}
		}
		picked.add(new UploadItem(1, (String) getAdapter().getItem(position)));
		picked.add(new UploadItem(3, ""));
		activity.setResult(RESULT_PICKED, new Intent().putParcelableArrayListExtra("SelectedPics", picked));
		activity.finish();
	}
}
