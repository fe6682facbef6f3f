package cn.ralrotra.client59.view;

import android.widget.GridView;

import java.util.ArrayList;

import cn.ralrotra.client59.BaseActivity;
import unnamed.WeShopAlbumAdapter;

/**
 * The covers of the albums that the screen was opened with (its "CoverInfo"); a tap opens an
 * album.
 */
public class WeShopAlbumCoverView extends GridView {
	public WeShopAlbumCoverView(BaseActivity activity) {
		super(activity);
		setNumColumns(3);
		ArrayList albums = new ArrayList();
		if (activity.getIntent().hasExtra("CoverInfo")) {
			albums.add(activity.getIntent().getSerializableExtra("CoverInfo"));
		}
		setAdapter(new WeShopAlbumAdapter(this, albums, activity));
	}
}
