/*
 * Adapter for album cover rows. Each row shows the album's second image, loaded from a file, as
 * its cover, or a default picture when there is none. The title is the album name with the image
 * count minus one in brackets. Row views cache an AlbumViewHolder in their tag, and each bind sets
 * a click listener carrying the row position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.view.WeShopAlbumCoverView;

import java.util.List;

/**
 * we shop album adapter
 * 发现专辑适配器
 */
public final class WeShopAlbumAdapter extends BaseAdapter {

	public List items;
	public BaseActivity activity;
	final WeShopAlbumCoverView coverView;

	public WeShopAlbumAdapter(WeShopAlbumCoverView view, List list, BaseActivity activity) {
		super();
		this.coverView = view;
		this.items = list;
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int i) {
		return this.items.get(i);
	}

	@Override
	public final long getItemId(int i) {
		return i;
	}

	/**
	 * 获得视图
	 */
	@Override
	public final View getView(int i, View convertView, ViewGroup parent) {
		AlbumViewHolder holder;
		Album album = (Album) this.items.get(i);
		// Any non-null tag is taken to be an AlbumViewHolder, so views from other adapters must
		// not be passed in.
		if (convertView != null && convertView.getTag() != null) {
			holder = (AlbumViewHolder) convertView.getTag();
		} else {
			holder = new AlbumViewHolder(coverView);
			convertView = LayoutInflater.from(this.activity).inflate(
					R.layout.album_cover_item, null);
			holder.cover = (ImageView) convertView.findViewById(R.id.album_cover);
			holder.title = (TextView) convertView.findViewById(R.id.album_title);
			convertView.setTag(holder);
		}
		// The cover comes from index 1 and needs at least two entries. For example, 3 images use
		// images[1] and give the title "Name(2)". With only one image, the default cover is shown
		// and the title reads "Name(0)".
		if (album.images.size() > 1 && album.images.get(1) != null) {
			this.activity.imageLoader.loadImage(this.activity,
					(new StringBuilder()).append(album.images.get(1)).toString(),
					holder.cover, null, 0, 0, null, ImageLoader.FROM_FILE);
		} else {
			holder.cover.setImageResource(R.drawable.album_cover_default);
		}
		holder.title.setText((new StringBuilder()).append(album.name).append("(")
				.append(album.images.size() - 1).append(")").toString());
		// A new listener is set on every bind, so a recycled row always reports its current
		// position.
		convertView.setOnClickListener(new AlbumItemClickListener(this, i));
		return convertView;
	}
}
