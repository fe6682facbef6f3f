/*
 * Builds the album screen. It inflates its layout into itself, reads the picture paths from the
 * launching intent's piclist extra, and stores the gallery, title view and adapter on the activity
 * through its static setters. The title starts at 1/total, and the selection listener updates it
 * afterwards.
 */
package unnamed;

import android.content.Context;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client59.AlbumActivity;
import unnamed.R;

import java.util.ArrayList;

/**
 * 相册视图
 * 
 * @模块 应用
 */
public final class AlbumLayout extends RelativeLayout {
	/**
	 * 列表对应的Activity
	 */
	final AlbumActivity activity;
	
	public AlbumLayout(AlbumActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, R.layout.activity_album, this);
		// The items must be stored before the title and adapter lines below, which read their
		// length and contents.
		AlbumActivity.setItems(activity, activity.getIntent().getStringArrayExtra("piclist"));
		AlbumActivity.setGallery(activity, (Gallery) findViewById(R.id.gallery));
		AlbumActivity.setTitleView(activity, (TextView) findViewById(R.id.title_view));
		AlbumActivity.getTitleView(activity).setText("1/" + AlbumActivity.getItems(activity).length);
		AlbumActivity.setAdapter(activity, new AlbumAdapter(activity, activity, AlbumActivity.getItems(activity)));
		// A spacing of -1 makes neighbouring pictures overlap by one pixel.
		AlbumActivity.getGallery(activity).setSpacing(-1);
		AlbumActivity.getGallery(activity).setAdapter(AlbumActivity.getAdapter(activity));
		AlbumActivity.getGallery(activity).setOnItemSelectedListener(new AlbumItemSelectedListener(this, activity));
		// The title bar is set up last, once the gallery is wired.
		activity.initTitleBar((String) null, (ArrayList) null);
	}
}
