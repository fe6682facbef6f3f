/*
 * List adapter that renders each ListEntry as a row with an icon, a title and a summary. The
 * constructor fixes an icon size from config.iconStyle. getView reuses the TitledViewHolder tagged
 * on a recycled row or builds a new one. It then loads the icon through the page layout's image
 * loader and shows or hides each part per entry, using colors from config.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client59.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleItemAdapter extends BaseAdapter {
    private ModulePageLayout layout;

    private Context context;

    private ArrayList items;

    private LayoutInflater inflater;

    private int iconSize;

    private ModuleConfig config;

    public ModuleItemAdapter(ModulePageLayout layout, Context context,
                             ArrayList list, ModuleConfig config) {
        super();

        this.layout = layout;
        this.context = context;
        items = list;
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.config = config;
        // Style 1 gives 32dp and style 2 gives 64dp. Style 3 and every other value give 96dp, each
        // value passed through DisplayUtil.dipToPx.
        switch (config.iconStyle) {
            case 1:
                iconSize = DisplayUtil.dipToPx(this.context, 32F); // 32dp
                break;
            case 2:
                iconSize = DisplayUtil.dipToPx(this.context, 64F); // 64dp
                break;
            case 3:
                iconSize = DisplayUtil.dipToPx(this.context, 96F); // 96dp
                break;
            default:
                iconSize = DisplayUtil.dipToPx(this.context, 96F); // 96dp
                break;
        }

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
    public final View getView(int position, View convertView,
                              ViewGroup parent) {
        TitledViewHolder holder = null;
        View view;

        ListEntry entry = (ListEntry) items.get(position);
        // A recycled view without a tag is not reused; a fresh row is inflated and tagged instead,
        // so the cast below only sees tagged views.
        if (convertView == null || convertView.getTag() == null) {
            holder = new TitledViewHolder(this);
            view = inflater.inflate(R.layout.moduleitem_layout, null);
            holder.title = (TextView) view.findViewById(R.id.text_title);
            holder.summary = (TextView) view.findViewById(R.id.text_summary);
            holder.icon = (ImageView) view.findViewById(R.id.module_item_icon);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (TitledViewHolder) view.getTag();
        }

        // imageUrl must not be null, since equals is called on it. An empty URL hides the icon. A
        // present one shows the icon again, because a recycled row may have hidden it, and
        // requests an image at iconSize width with 0 passed as height.
        if (!entry.imageUrl.equals("")) {
            holder.icon.setVisibility(View.VISIBLE);
            ModulePageLayout.getImageLoader(layout).loadImage(
                    context,
                    ApiClient.getImageUrl(context, entry.imageUrl, iconSize),
                    holder.icon, ModulePageLayout.getPlaceholder(layout), iconSize, 0, null, 0);
        } else {
            holder.icon.setVisibility(View.GONE);
        }

        // A null or empty title hides its view. A present title shows again, as a recycled row may
        // have hidden it, in the configured title color.
        if (entry.title != null && !entry.title.equals("")) {
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(entry.title);
            holder.title.setTextColor(config.titleColor);
        } else {
            holder.title.setVisibility(View.GONE);
        }

        // A null or empty summary hides its view. A present summary shows again in the configured
        // summary color.
        if (entry.summary == null || entry.summary.equals("")) {
            holder.summary.setVisibility(View.GONE);
        } else {
            holder.summary.setVisibility(View.VISIBLE);
            holder.summary.setText(entry.summary);
            holder.summary.setTextColor(config.summaryColor);
        }

        return view;

    }

}
