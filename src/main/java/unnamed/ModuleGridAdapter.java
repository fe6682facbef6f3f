/*
 * Grid adapter that renders ListEntry items as image tiles with optional titles. The constructor
 * fixes a tile width by splitting the page layout's content width across config.columns, and a
 * tile height from config.aspectRatio. getView sizes each newly built cell to those values and
 * picks an image URL from the entry or its media content. It hands that URL to the page layout's
 * image loader, then sets the title according to style and config.hideTitle.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client59.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleGridAdapter extends BaseAdapter {
    private Context context;

    private ModulePageLayout layout;

    private ArrayList items;

    private ModuleConfig config;

    private LayoutInflater inflater;

    private int itemWidth;

    private int itemHeight;

    private int style;

    public ModuleGridAdapter(ModulePageLayout layout, Context context,
                             ArrayList list, int style, ModuleConfig config) {
        super();
        this.style = 0;

        this.layout = layout;
        items = list;
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.config = config;
        // With zero or fewer columns, a tile spans the full content width. For example, a width of
        // 720 and 3 columns give 240 per tile; integer division drops any remainder.
        if (config.columns > 0)
            itemWidth = ModulePageLayout.getContentWidth(layout) / config.columns;
        else
            itemWidth = ModulePageLayout.getContentWidth(layout);

        // Heights use integer arithmetic. For width 240: ratio 1 gives 240, ratio 3 gives 120 and
        // ratio 4 gives 135 (2160/16). Ratios 0 and 5 give 148 (240000/1618), ratio 6 gives 40 and
        // ratio 7 gives 80. Ratio 2 and any unlisted value give 180.
        switch (config.aspectRatio) {
            default:
                itemHeight = itemWidth * 3 / 4;   //4:3
                break;

            case 1:
                itemHeight = itemWidth;   //1:1
                break;

            case 2:
                itemHeight = itemWidth * 3/4;   //4:3
                break;

            case 3:
                itemHeight = itemWidth / 2; //2:1

                break;
            case 4:
                itemHeight = itemWidth * 9/16;   //16:9
                break;
            case 0:
            case 5:
                itemHeight = itemWidth * 1000/1618;   //1.618
                break;

            case 6:
                itemHeight = itemWidth / 6;
                break;

            case 7:
                itemHeight = itemWidth / 3;
                break;
        }
        // style is assigned last, after the size setup, and is not changed afterwards.
        this.style = style;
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

    public final int getItemWidth() {
        return itemWidth;
    }

    @Override
    public final View getView(int position, View convertView,
                              ViewGroup parent) {
        View view = null;
        GridViewHolder holder = null;
        String realURL = "";

        ListEntry object = (ListEntry) items.get(position);

        // Sizes and title visibility are applied only when a new cell is built. A recycled cell
        // keeps what was set when it was created, which matches because style is fixed at
        // construction.
        if (convertView == null) {
            holder = new GridViewHolder(this, (byte) 0);
            view = inflater.inflate(R.layout.modulegrid_item, null);
            holder.image = (ImageView) view.findViewById(R.id.image_icon);
            holder.image.getLayoutParams().width = itemWidth;
            holder.image.getLayoutParams().height = itemHeight;
            holder.title = (TextView) view.findViewById(R.id.text_title);

            // Style 2 always hides the title. Styles 0, 1 and 3 show it at tile width unless
            // config.hideTitle is set. Other styles keep the layout's own visibility.
            switch (style) {
                case 2:
                    holder.title.setVisibility(View.GONE);
                    break;
                case 0:
                case 1:
                case 3:
                    if (!config.hideTitle) {
                        holder.title.setVisibility(View.VISIBLE);
                        holder.title.getLayoutParams().width = itemWidth;
                    } else {
                        holder.title.setVisibility(View.GONE);
                    }
                    break;
                default:
                    break;
            }

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (GridViewHolder) view.getTag();
        }

        // For type 2 content that has media and no imageUrl of its own, the URL comes from the
        // media. The large image URL is used when a large image exists, otherwise the media
        // imageUrl. An empty candidate leaves realURL empty.
        if (object.content.type == 2 && object.content.media != null
                && object.imageUrl.equals("")) // URL不存在，需要从内容中取URL
        {
            if (object.content.media.largeImage != null) {
                if (!object.content.media.largeImage.url.equals("")) // 此处只用大图URL，不用普通URL
                {
                    realURL = object.content.media.largeImage.url;
                }
            } else {
                if (!object.content.media.imageUrl.equals("")) {
                    realURL = object.content.media.imageUrl;
                }
            }
        } else {
            realURL = object.imageUrl;
        }

        // An empty URL skips loading. Otherwise the request URL is built for the tile's width and
        // height, and loaded with the page layout's placeholder.
        if (!realURL.equals("")) {
            ModulePageLayout.getImageLoader(layout).loadImage(
                    context,
                    ApiClient.getImageUrl(context, realURL, itemWidth,
                            itemHeight), holder.image,
                    ModulePageLayout.getPlaceholder(layout), itemWidth, itemHeight, null, 0);
        }

        // Only styles at or below 1 get title text here. With hideTitle set the cell returns at
        // once, and an empty title hides the view for this item.
        if (style <= 1) {
            if (config.hideTitle) {
                return view;
            }

            if (!object.title.equals("")) {
                holder.title.setVisibility(View.VISIBLE);
                // Titles are parsed as HTML, so markup in them renders as styled text.
                holder.title.setText(Html.fromHtml(object.title));
            } else {
                holder.title.setVisibility(View.GONE);
            }
        }
        return view;
    }
}
