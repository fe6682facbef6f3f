/*
 * Adapts personal-list entries to rows built in code: a 48dp square image, then the title, inside
 * a horizontal LinearLayout. Rows are read back by child position, so the image must stay child 0
 * and the title child 1.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import cn.ralrotra.client59.view.WeShopPersonalCenterView;

/**
 * The rows of a personal list: an entry's image, when it has one, and its title.
 */
public final class PersonalCenterAdapter extends BaseAdapter {
	private WeShopPersonalCenterView view;
	private Context context;
	List<PersonalListResult.Entry> items;

	public PersonalCenterAdapter(WeShopPersonalCenterView view, Context context, List<PersonalListResult.Entry> items) {
		this.view = view;
		this.context = context;
		this.items = items;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View row, ViewGroup parent) {
		// A row is built only when none is recycled; a recycled row keeps its children, and the
		// lines below overwrite both.
		if (row == null) {
			LinearLayout layout = new LinearLayout(context);
			int size = DisplayUtil.dipToPx(context, 48f);
			layout.addView(new ImageView(context), new LinearLayout.LayoutParams(size, size));
			layout.addView(new TextView(context));
			row = layout;
		}
		PersonalListResult.Entry entry = items.get(position);
		ImageView image = (ImageView) ((LinearLayout) row).getChildAt(0);
		// Set on every bind, so a recycled row that showed an image hides it for an entry without
		// one.
		image.setVisibility(entry.detail.image == null ? View.GONE : View.VISIBLE);
		if (entry.detail.image != null) {
			int size = DisplayUtil.dipToPx(context, 48f);
			// The URL asks for the 48dp size in pixels, e.g. 96 at density 2, with the same size
			// for the view.
			view.getActivity().imageLoader.loadImage(context, ApiClient.getImageUrl(context, entry.detail.image, size), image,
					view.getActivity().defaultImage, size, size, null, 0);
		}
		((TextView) ((LinearLayout) row).getChildAt(1)).setText(entry.title);
		return row;
	}
}
