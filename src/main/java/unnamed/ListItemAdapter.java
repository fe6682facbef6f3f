/*
 * Fills rows of a layout chosen by the caller from GridCellItem objects. getView reuses the
 * recycled view when there is one and gives the picture view the adapter's fixed size. It then
 * asks the activity's shared image loader for the image at that size, with the default image as
 * placeholder. Title and text are rendered as HTML, and a text view the layout lacks is skipped.
 */
package unnamed;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.R;

/**
 * A list view's cells in a layout of their own: the picture at the given size, the title and the
 * text, an empty one hidden.
 */
public final class ListItemAdapter extends BaseAdapter {
	private final BaseActivity activity;
	private final ArrayList items;
	private final int layout;
	private final int imageWidth;
	private final int imageHeight;

	public ListItemAdapter(BaseActivity activity, ArrayList items, int layout, int imageWidth, int imageHeight) {
		this.activity = activity;
		this.items = items;
		this.layout = layout;
		this.imageWidth = imageWidth;
		this.imageHeight = imageHeight;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflating with parent and false takes layout params from the parent without attaching
		// the view; the list attaches it.
		View view = convertView != null ? convertView : activity.getLayoutInflater().inflate(layout, parent, false);
		// Every item must be a GridCellItem, or this cast throws ClassCastException.
		GridCellItem cell = (GridCellItem) items.get(position);
		ImageView image = (ImageView) view.findViewById(R.id.list_gallery_img_icon);
		// The size is set again on every bind so a recycled view always gets it. The layout must
		// contain this image id.
		image.getLayoutParams().width = imageWidth;
		image.getLayoutParams().height = imageHeight;
		// The loader tags the view with this sized url, so a recycled row's pending image for its
		// previous cell is dropped. Flag 0 means it is not read from a local file.
		activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, cell.imageUrl, imageWidth, imageHeight), image, activity.defaultImage,
				imageWidth, imageHeight, null, 0);
		setText(view.findViewById(R.id.list_gallery_item_title), cell.title);
		setText(view.findViewById(R.id.list_gallery_item_content), cell.content);
		return view;
	}

	private static void setText(View view, String text) {
		if (view != null) {
			((TextView) view).setText(Html.fromHtml(text));
			// Visibility follows the raw string's length, so markup that renders as nothing, such
			// as "<br>", still leaves the view visible.
			view.setVisibility(text.length() > 0 ? View.VISIBLE : View.GONE);
		}
	}
}
