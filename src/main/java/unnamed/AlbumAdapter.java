package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client59.AlbumActivity;
import unnamed.R;

/**
 * 相册适配器
 * 
 * @模块 应用
 */
public final class AlbumAdapter extends BaseAdapter {
	/**
	 * 布局填充器
	 */
	private LayoutInflater inflater;
	/**
	 * 图片视图
	 */
	private ImageView imageView;
	/**
	 * 上下文
	 */
	private Context context;
	/**
	 * 图片地址
	 */
	private String[] paths;
	/**
	 * 相册
	 */
	private AlbumActivity activity;
	
	public AlbumAdapter(AlbumActivity activity, Context context, String[] paths) {
		this.activity = activity;
		this.context = context;
		this.paths = paths;
		// paths must be non-null, and its length is the item count.
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	/**
	 * 获取子项数量
	 * 
	 * @return 子项数量
	 */
	@Override
	public final int getCount() {
		return paths.length;
	}
	
	/**
	 * 获取指定项
	 * 
	 * @param position
	 *            子项位置
	 * @return 全部图片地址
	 */
	@Override
	public final Object getItem(int position) {
		return paths;
	}
	
	/**
	 * 获取子项ID
	 * 
	 * @param position
	 *            位置
	 * @return 子项ID
	 */
	@Override
	public final long getItemId(int position) {
		// Every item reports id 0, so ids cannot tell pictures apart.
		return 0L;
	}
	
	/**
	 * 获取子项视图
	 * 
	 * @param position
	 *            位置
	 * @param convertView
	 *            子项视图
	 * @param parent
	 *            视图组
	 * @return 子项视图
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		String path = paths[position];
		// An empty path skips image loading and gets a fresh view without a picture.
		if (!path.equals("")) {
			// A view without a tag was not built here, so a fresh one is inflated. The tag keeps
			// its ImageView to avoid findViewById on reuse.
			if (view == null || view.getTag() == null) {
				view = inflater.inflate(R.layout.activity_album_item, null);
				imageView = (ImageView) view.findViewById(R.id.imageview);
				view.setTag(imageView);
			} else {
				imageView = (ImageView) view.getTag();
			}
			// The size is set before loading so the view and the requested image share the
			// activity's width and height.
			imageView.getLayoutParams().width = activity.imageWidth;
			imageView.getLayoutParams().height = activity.imageHeight;
			String currPath = ApiClient.getImageUrl(context, path, activity.imageWidth, activity.imageHeight);
			activity.imageLoader.loadImage(context, currPath, imageView, activity.defaultImage, activity.imageWidth, activity.imageHeight, null, 0);
		} else {
			view = inflater.inflate(R.layout.activity_album_item, null);
		}
		return view;
	}
}
