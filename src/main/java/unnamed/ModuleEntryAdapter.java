/*
 * Binds a module's ListEntry objects to list rows. getView reuses a tagged row or inflates one of
 * three layouts, building a ViewHolder once per inflate. On every call it then sets the
 * alternating row color, sizes and loads the image, shows or hides the title and replaces the
 * listeners. The ModulePageLayout supplies colors, item width, the image loader, the placeholder
 * and applyItemStyle, while config stays fixed from construction. Image handling splits on the
 * url: a "{0}" template gets a literal size token, and a real url goes through
 * ApiClient.buildImageUrl with pixel sizes.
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
import cn.ralrotra.client59.component.ModulePageLayout;

import java.util.ArrayList;

/**
 * Adapter for a module's entries. Each row's look depends on compactMode and on config's
 * imageMode, style and dividerMode.
 */
public final class ModuleEntryAdapter extends BaseAdapter
{
    /**
     * Source of colors, item width, image loader and placeholder; it is also handed to each row's
     * ModuleClickListener.
     */
    final ModulePageLayout layout;
    /**
     * Read on every call. The inflate branch reads config.imageMode itself, while image sizing
     * reads the imageMode copy.
     */
    ModuleConfig config;
    boolean compactMode; //数据项是否紧凑模式显示
    /**
     * Copied from config once. A "{0}" url takes mode 3 for a 0 here, and real-url rows keep case 0.
     */
    private int imageMode; //如果config内设置了数据项的图片尺寸则使用之，否则使用默认尺寸
    /**
     * Replaced by the color applyItemStyle returns each time a non-compact row is inflated, and
     * then used for every later title.
     */
    private int textColor;
    /**
     * Copied once, then applied on inflate and again on every bind, together with the empty-title
     * check.
     */
    private boolean hideTitle;
    
    /**
     * Used for inflation, dp conversion, url building and image loads.
     */
    Context context;
    /**
     * Shared with the caller. Every element is cast to ListEntry, and an element may be null.
     */
    private ArrayList items;
    private LayoutInflater inflater;

    /**
     * config must not be null, since it is read here. The data list is held by reference, not
     * copied.
     */
    public ModuleEntryAdapter(ModulePageLayout layout, Context context, ArrayList data, ModuleConfig config, int textColor, boolean compactMode)
    {
        this.layout = layout;
        this.context = context;
        items = data;
        this.config = config;
        imageMode = config.imageMode;
        this.textColor = textColor;
        hideTitle = config.hideTitle;
        this.compactMode = compactMode;
        // The inflater is fetched once and reused for every row.
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public final int getCount(){
        return items.size();
    }

    public final Object getItem(int position){
        return items.get(position);
    }

    /**
     * Ids are positions, so an id does not follow its entry when the list changes.
     */
    public final long getItemId(int position){
        return position;
    }

    /**
     * A null entry returns convertView untouched, which may itself be null.
     */
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        View view = convertView;
        ViewHolder holder = null;
        // An element that is not a ListEntry throws ClassCastException here.
        ListEntry entry = (ListEntry) items.get(position);

        if (entry != null){
            // A view is reused only when it carries a tag. Layout, divider, style and title
            // visibility follow the config alone and are set only on inflate; the row colors of
            // styles 8 and 9 follow the position and are set below on every call.
            if ((view != null) && (view.getTag() != null)){
                holder = (ViewHolder) view.getTag();
            }else{
                // Any convertView without a tag, whatever it came from, is dropped and a new row
                // is built.
                holder = new ViewHolder(this, (byte) 0);
                if (compactMode == true){
                    // Inflating with a null parent does not apply the layout_ attributes on the
                    // XML root.
                    view = inflater.inflate(R.layout.moduleentry, null);
                    holder.image = (ImageView) view.findViewById(R.id.moduleentry_image);
                    holder.title = (TextView) view.findViewById(R.id.moduleentry_txt);
                }else{
                    // imageMode 4 needs the full-width layout; every other mode shares the third
                    // layout.
                    if (config.imageMode == 4){
                        view = inflater.inflate(R.layout.moduleentry4, null); //Full Width.
                    }else{
                        view = inflater.inflate(R.layout.moduleentry3, null);
                    }
                    //Common settings.
                    holder.image = (ImageView) view.findViewById(R.id.moduleentry_big_image);
                    // holder.divider stays null unless dividerMode is non-zero. Since config never
                    // changes, a reused holder always has the same divider state.
                    holder.title = (TextView) view.findViewById(R.id.moduleentry_big_title);
                    
                    // Applies the style to the new row and returns the text color for titles.
                    textColor = ModulePageLayout.applyItemStyle(layout, view, config.style);
                    // 0 leaves the divider as the layout has it, 1 uses dividerColor, and any
                    // other value uses dividerColorAlt.
                    if (config.dividerMode != 0){
                        holder.divider = view.findViewById(R.id.moduleentry_divider);
                        holder.divider.setVisibility(View.VISIBLE);
                        if (config.dividerMode == 1){
                            holder.divider.setBackgroundColor(ModulePageLayout.getColors(layout).dividerColor);
                        }else{
                            holder.divider.setBackgroundColor(ModulePageLayout.getColors(layout).dividerColorAlt);
                        }
                    }
                }
                
                if (hideTitle == true){
                    holder.title.setVisibility(View.GONE);
                }else{
                    holder.title.setVisibility(View.VISIBLE);
                }
                
                // The tag lets the reuse branch above find this holder on the next call.
                view.setTag(holder);
            }

            //Styles 8 and 9 alternate the row background colors, also on a recycled row.
            if (compactMode == false && config.style > 7){
                if (config.style == 8){
                    // Parity of the list position picks the color: positions 0, 2, 4 take
                    // the even color.
                    if (position % 2 == 0){
                        view.setBackgroundColor(ModulePageLayout.getColors(layout).evenRowColor);
                    }else{
                        view.setBackgroundColor(ModulePageLayout.getColors(layout).oddRowColor);
                    }
                }else if (config.style == 9){
                    if (position % 2 == 0){
                        view.setBackgroundColor(ModulePageLayout.getColors(layout).evenRowColorAlt);
                    }else{
                        view.setBackgroundColor(ModulePageLayout.getColors(layout).oddRowColorAlt);
                    }
                }
            }

            // imageUrl must not be null. An empty url skips all image work and leaves the image
            // view as it was.
            if (!entry.imageUrl.equals("")){
                // A "{0}" url is a template. The placeholder becomes a size token that matches the
                // view size, e.g. mode 2 gives "48x48" and a 48dp square.
                if (entry.imageUrl.indexOf("{0}") != -1){
                    String imgUrl = entry.imageUrl;
                    // A mode outside 1 to 4, such as 5, matches no case: the url keeps its "{0}"
                    // and the view keeps its size, yet the load still runs.
                    int mode = (imageMode == 0) ? 3 : imageMode; //Default imageMode.
                    switch (mode){
                        case 1:
                            imgUrl = imgUrl.replace("{0}", "32x32");
                            // The url token is fixed text; only the view size goes through
                            // dipToPx.
                            holder.image.getLayoutParams().width = DisplayUtil.dipToPx(context, 32);
                            holder.image.getLayoutParams().height = DisplayUtil.dipToPx(context, 32);
                            break;
                        case 2:
                            imgUrl = imgUrl.replace("{0}", "48x48");
                            holder.image.getLayoutParams().width = DisplayUtil.dipToPx(context, 48);
                            holder.image.getLayoutParams().height = DisplayUtil.dipToPx(context, 48);
                            break;
                        case 3:
                            imgUrl = imgUrl.replace("{0}", "64x64");
                            holder.image.getLayoutParams().width = DisplayUtil.dipToPx(context, 64);
                            holder.image.getLayoutParams().height = DisplayUtil.dipToPx(context, 64);
                            break;
                        case 4:
                            // Mode 4 asks for the 64x64 image but stretches it to a square as wide
                            // as the item.
                            imgUrl = imgUrl.replace("{0}", "64x64");
                            holder.image.getLayoutParams().width = ModulePageLayout.getItemWidth(layout);
                            holder.image.getLayoutParams().height = ModulePageLayout.getItemWidth(layout);
                            break;
                    }
                    // Template urls skip ApiClient.buildImageUrl and give the loader no target
                    // size.
                    ModulePageLayout.getImageLoader(layout).load(context, imgUrl, holder.image, ModulePageLayout.getPlaceholder(layout), 
                            0, 0, null, 2);
                }else{
                    //real url.
                    switch(imageMode){
                        case 4: //Full Width.
                            // Full-width mode draws nothing in compact mode.
                            if (compactMode == false){
                                    // w is the layout's item width, set straight into the layout
                                    // params as pixels.
                                    int w = ModulePageLayout.getItemWidth(layout);
                                    // Keeps the entry's aspect ratio: w 720 with a 400x300 entry
                                    // gives h = 720*300/400 = 540. An entry width of 0 throws
                                    // ArithmeticException here.
                                    int h = (w * entry.height) / entry.width;
                                    holder.image.getLayoutParams().width = w;
                                    holder.image.getLayoutParams().height = h;
                                    // FIT_XY fills exactly w by h, which keeps the entry's
                                    // proportions up to integer rounding.
                                    holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
                                    
                                    // The url builder gets both w and h, but the loader is given 0
                                    // for both sizes.
                                    ModulePageLayout.getImageLoader(layout).load(context, ApiClient.buildImageUrl(context, entry.imageUrl, w, h), holder.image, 
                                            ModulePageLayout.getPlaceholder(layout), 0, 0, null, 0);
                            }
                            break;
                        case 3:
                            // Cases 3, 2 and 1 use squares of 64, 48 and 32 dp. The same pixel
                            // size goes to both the url builder and the loader.
                            int ii = DisplayUtil.dipToPx(context, 64);
                            holder.image.getLayoutParams().width = ii;
                            holder.image.getLayoutParams().height = ii;
                            ModulePageLayout.getImageLoader(layout).load(context, ApiClient.buildImageUrl(context, entry.imageUrl, ii, ii), holder.image, 
                                    ModulePageLayout.getPlaceholder(layout), ii, ii, null, 0);
                            break;
                        case 2:
                            int i = DisplayUtil.dipToPx(context, 48);
                            holder.image.getLayoutParams().width = i;
                            holder.image.getLayoutParams().height = i;
                            ModulePageLayout.getImageLoader(layout).load(context, ApiClient.buildImageUrl(context, entry.imageUrl, i, i), holder.image, 
                                    ModulePageLayout.getPlaceholder(layout), i, i, null, 0);
                            break;
                        case 1:
                            int j = DisplayUtil.dipToPx(context, 32);
                            holder.image.getLayoutParams().width = j;
                            holder.image.getLayoutParams().height = j;
                            ModulePageLayout.getImageLoader(layout).load(context, ApiClient.buildImageUrl(context, entry.imageUrl, j, j), holder.image, 
                                    ModulePageLayout.getPlaceholder(layout), j, j, null, 0);
                            break;
                        case 0:
                            // In a compact grid every cell takes the tallest aspect-scaled height
                            // in the whole list, so cells line up. The whole list is scanned on
                            // each call.
                            if (compactMode == true){
                                try{
                                    // For example, item width 720 and 3 columns give 240, and a
                                    // 200x300 entry then needs 240*300/200 = 360.
                                    int width = ModulePageLayout.getItemWidth(layout) / config.columns; //Get a item's width
                                    // Item 0 seeds the maximum, and the loop checks it again along
                                    // with the rest. A null element or a width of 0 anywhere in
                                    // the list throws here.
                                    int height = width * ((ListEntry) items.get(0)).height / ((ListEntry) items.get(0)).width;
                                    for (int k = 0; k < items.size(); k++){
                                        height = (height > (width * ((ListEntry) items.get(k)).height / ((ListEntry) items.get(k)).width)) ? height 
                                                : (width * ((ListEntry) items.get(k)).height / ((ListEntry) items.get(k)).width);
                                    }
                                    holder.image.getLayoutParams().width = width;
                                    holder.image.getLayoutParams().height = height;
                                    //Images lower than the tallest item are aligned to the top.
                                    int h = width * entry.height / entry.width;
                                    if (h < height){
                                        holder.image.setScaleType(ImageView.ScaleType.FIT_START); 
                                    }
                                }catch (Exception ex){}
                            }
                            
                            // Only the width is fixed; a height of 0 is passed to both the url
                            // builder and the loader.
                            int n = DisplayUtil.fitWidth(ModulePageLayout.getItemWidth(layout), entry.width, true);
                            ModulePageLayout.getImageLoader(layout).load(context, ApiClient.buildImageUrl(context, entry.imageUrl, n, 0), holder.image, 
                                    ModulePageLayout.getPlaceholder(layout), n, 0, null, 0);
                            break;
                    }
                }
            }

            // title must not be null. An empty title hides the text just as hideTitle does.
            if (entry.title.equals("") || hideTitle == true){
                holder.title.setVisibility(View.GONE);
            }else{
                holder.title.setVisibility(View.VISIBLE);
                holder.title.setText(entry.title);
                holder.title.setTextColor(textColor);
            }

            // Listeners are replaced on every call, so a recycled view acts for its current
            // position and entry.
            view.setOnTouchListener(new ItemTouchListener(this, position));
            // The click listener receives the page layout and this entry.
            view.setOnClickListener(new ModuleClickListener(layout, entry));
        }
        // When entry is non-null, view is never null here, because the inflate branch assigns it.
        return view;
    }
}
