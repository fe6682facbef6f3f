/*
 * List adapter for the share options. Each row shows a ShareItem's icon resource and label, and
 * rows are recycled through a ShareViewHolder stored as the view's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client59.R;
import cn.ralrotra.client59.ShareActivity;

import java.util.List;

public final class ShareAdapter extends BaseAdapter {
	
	private ShareActivity activity;
	private Context context;
	private List items;
	private LayoutInflater inflater;
	
	public ShareAdapter(ShareActivity aActivity, Context context, List items) {
		super();
		activity = aActivity;
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(this.context);
	}

	@Override
	public final int getCount() {	
		return items.size();
	}

	@Override
	public final Object getItem(int i) {
		return items.get(i);
	}

	@Override
	public final long getItemId(int i) {
		// The position doubles as the id, so the position ShareItemClickListener receives indexes
		// the same list.
		return i;
	}

	@Override
	public final View getView(final int i, View view, ViewGroup viewGroup) {
		ShareViewHolder holder;
		
		// A new row inflates shareitem and caches its two views in a holder. A recycled row reuses
		// the holder from its tag, so every row must be created here to carry one.
		if (view == null) {
			holder = new ShareViewHolder(activity);
			
			view = inflater.inflate(R.layout.shareitem, null);
			holder.icon = (ImageView) view.findViewById(R.id.shareIcon);
			holder.label = (TextView) view.findViewById(R.id.shareLabel);
						
			view.setTag(holder);
		} else {
			holder = (ShareViewHolder) view.getTag();
		}
		// Every element of items must be a ShareItem, or this cast throws.
		holder.icon.setImageResource(((ShareItem) items.get(i)).iconRes);
		holder.label.setText(((ShareItem) items.get(i)).label);

		return view;
	}
}
