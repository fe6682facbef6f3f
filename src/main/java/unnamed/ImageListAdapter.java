/*
 * List adapter for the image viewer's action rows, backed by a list of ActionItem entries. A row
 * reuses a cached ImageActionViewHolder when the recycled view carries one. The item's action type
 * picks the icon, label and click handler.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client59.ImageViewerActivity;

import java.util.ArrayList;

public final class ImageListAdapter extends BaseAdapter {

    public ImageListAdapter(ImageViewerActivity imagevieweractivity, Context context, ArrayList arraylist) {
        activity = imagevieweractivity;
        this.context = context;
        items = arraylist;
        inflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int i) {
        return items.get(i);
    }

    /**
     * Item ids are just positions, so they are not tied to the items themselves.
     */
    public final long getItemId(int i) {
        return (long) i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup) {
        ImageActionViewHolder holder;
        // A recycled view whose tag is missing or of another type is replaced by a freshly
        // inflated one, since the holder cast below would fail on it.
        if (view == null || view.getTag() == null || !(view.getTag() instanceof ImageActionViewHolder)) {
            holder = new ImageActionViewHolder(this);
            view = inflater.inflate(R.layout.image_action_item, null);
            holder.icon = (ImageView) view.findViewById(R.id.action_icon);
            holder.label = (TextView) view.findViewById(R.id.item_label);
            view.setTag(holder);
        } else {
            holder = (ImageActionViewHolder) view.getTag();
        }
        // Type 105 gives a retry row and 100 a home row. Any other type sets no icon, label or
        // click handler here.
        switch (((ActionItem) items.get(i)).actionType) {
        case 105:
            holder.icon.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.action_retry_icon));
            holder.label.setText(activity.getResources().getString(R.string.action_retry_label));
            view.setOnClickListener(new RetryClickListener(this));
            break;

        case 100:
            holder.icon.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.action_home_icon));
            holder.label.setText(activity.getResources().getString(R.string.action_home_label));
            view.setOnClickListener(new MainClickListener(this));
            break;
        }
        return view;
    }

    final ImageViewerActivity activity;
    Context context;
    private ArrayList items;
    private LayoutInflater inflater;
}
