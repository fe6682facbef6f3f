/*
 * Supplies the gallery's rows from the gallery's own item list, which it holds by reference so the
 * refresh code can swap or extend it and then call notifyDataSetChanged. Each row uses one of two
 * layouts: a price layout when the item's product has type 1, and a full image-and-text layout for
 * every other item. A recycled view is reused only when its tag holds the holder class of the
 * layout needed; otherwise a new view is inflated and tagged.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.R;
import cn.ralrotra.client59.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryAdapter extends BaseAdapter
{
    private CListGalleryView gallery;
    /**
     * Provides the inflater service, the screen width, the image loader, the default image and the
     * string resources that getView uses.
     */
    private BaseActivity activity;
    private LayoutInflater inflater;
    /**
     * Same list object the gallery returns, not a copy; GalleryRefreshTask reassigns it after
     * changing the gallery's list.
     */
    ArrayList items;

    GalleryAdapter(CListGalleryView gallery, BaseActivity activity)
    {
        super();
        this.gallery = gallery;
        items = CListGalleryView.getItems(gallery);
        this.activity = activity;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public final int getCount()
    {
        return items.size();
    }

    public final Object getItem(int paramInt)
    {
        return items.get(paramInt);
    }

    /**
     * Ids equal positions, so an id names a slot in the list, not a particular item.
     */
    public final long getItemId(int paramInt)
    {
        return paramInt;
    }

    /**
     * Builds the row for position paramInt; bool records whether the price layout already filled
     * localView, so the full layout runs only when it did not.
     */
    public final View getView(int paramInt, View convertView, ViewGroup paramViewGroup)
    {
        View localView = convertView;
        GridCellItem cell = (GridCellItem)items.get(paramInt);
        boolean bool = false;
        // A null product or type 0 skips the switch, and any type other than 1 falls to default,
        // so all of them end in the full layout below.
        if (cell.product != null && cell.product.type != 0)
        {
            switch (cell.product.type)
            {
                default:
                    break;
                case 1:
                    PriceItemHolder taobaoholder;
                    // Recycled views from the full layout carry a GalleryItemHolder tag, so they
                    // fail the instanceof test and a price layout is inflated instead.
                    if ((localView == null) || (localView.getTag() == null) || (!(localView.getTag() instanceof PriceItemHolder)))
                    {
                    	taobaoholder = new PriceItemHolder(this, (byte) 0);
                        localView = inflater.inflate(R.layout.list_gallery_item_taobao_detail, null);
                        taobaoholder.image = ((ImageView)localView.findViewById(R.id.list_gallery_img_icon));
                        taobaoholder.title = ((TextView)localView.findViewById(R.id.textview_taobao_title));
                        taobaoholder.price = ((TextView)localView.findViewById(R.id.textview_taobao_price));
                        taobaoholder.oldPrice = ((TextView)localView.findViewById(R.id.textview_taobao_price_old));
                        // Title width is three fifths of the screen width: 720 px gives 720 * 3 /
                        // 5 = 432 px, and integer division drops any fraction.
                        taobaoholder.title.getLayoutParams().width = activity.screenWidth * 3 / 5;
                        localView.setTag(taobaoholder);
                    }
                    else {
                    	taobaoholder = (PriceItemHolder)localView.getTag();
                    }
                    // An empty field hides its view. The detail fields
                    // must not be null.
                    if (!cell.product.detail.imageUrl.equals(""))
                    {
                    	// Visibility is set in both branches because a recycled view keeps
                    	// whatever visibility an earlier row left on it.
                    	taobaoholder.image.setVisibility(View.VISIBLE);
                        // The image is a square whose side is the gallery image width; the loader
                        // gets that width and 0 for height, unlike the full layout, which passes
                        // the gallery image height.
                        taobaoholder.image.getLayoutParams().width = CListGalleryView.getImageWidth(gallery);
                        taobaoholder.image.getLayoutParams().height = CListGalleryView.getImageWidth(gallery);
                        activity.imageLoader.load(activity, ApiClient.getImageUrl(activity, cell.product.detail.imageUrl, CListGalleryView.getImageWidth(gallery), 0), taobaoholder.image, activity.defaultImage, CListGalleryView.getImageWidth(gallery), 0, null, 0);
                    } else {
                    	taobaoholder.image.setVisibility(View.GONE);
                    }
                    if (!cell.product.detail.title.equals(""))
                    {
                    	taobaoholder.title.setVisibility(View.VISIBLE);
                    	taobaoholder.title.setText(Html.fromHtml(cell.product.detail.title));
                    }
                    else {
                    	taobaoholder.title.setVisibility(View.GONE);
                    }
                    
                    if (!cell.product.detail.price.equals("")) {
                    	taobaoholder.price.setVisibility(View.VISIBLE);
                        // The apiCurrencySign string resource picks the format: "0" puts
                        // lang_currency before the raw price, "2" appends 円 to the
                        // DisplayUtil-formatted price, and any other value puts lang_currency
                        // before the formatted price.
                        if (activity.getString(R.string.apiCurrencySign).equals("0")) {
                        	taobaoholder.price.setText(activity.getString(R.string.lang_currency) + cell.product.detail.price);
                        }
                        else if (activity.getString(R.string.apiCurrencySign).equals("2"))
                        {
                            String taobaoPrice2 = DisplayUtil.formatPrice(cell.product.detail.price);
                            taobaoholder.price.setText(taobaoPrice2 + "円");
                        }
                        else {
                        	String taobaoPrice2 = DisplayUtil.formatPrice(cell.product.detail.price);
                        	taobaoholder.price.setText(activity.getString(R.string.lang_currency) + taobaoPrice2);
                        }
                        
                    } else {
                        taobaoholder.price.setVisibility(View.GONE);
                    }
                    // The old price is shown only when it is neither "0" nor empty, always as
                    // lang_currency before the raw text, with no DisplayUtil formatting.
                    if ((!cell.product.detail.oldPrice.equals("0")) && (!cell.product.detail.oldPrice.equals(""))) {
                    	taobaoholder.oldPrice.setVisibility(View.VISIBLE);
                        taobaoholder.oldPrice.setText(activity.getString(R.string.lang_currency) + cell.product.detail.oldPrice);
                        // Strike-through is OR-ed into the existing paint flags so the other flags
                        // stay set; setting it again on a recycled view changes nothing.
                        taobaoholder.oldPrice.getPaint().setFlags(taobaoholder.oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    } else {
                        taobaoholder.oldPrice.setVisibility(View.GONE);
                    }
                    // Marks the row as built so the full layout below is skipped.
                    bool = true;
                    break;
            }
        }
        if (!bool)
        {
        	ApiClient.log("大图轮播列表 view new");
            GalleryItemHolder tmpholder;
            // A view that is untagged or tagged with a PriceItemHolder is replaced by a freshly
            // inflated full layout.
            if ((localView == null) || (localView.getTag() == null) || (!(localView.getTag() instanceof GalleryItemHolder))) {
            	tmpholder = new GalleryItemHolder(this, (byte) 0);
                localView = inflater.inflate(R.layout.list_full_item, null);
                tmpholder.image = ((ImageView)localView.findViewById(R.id.list_gallery_img_icon));
                // Minimum width and height are both the gallery image width, so the cell reserves
                // a square before the image arrives.
                tmpholder.image.setMinimumHeight(CListGalleryView.getImageWidth(gallery));
                tmpholder.image.setMinimumWidth(CListGalleryView.getImageWidth(gallery));
                tmpholder.title = ((TextView)localView.findViewById(R.id.list_gallery_item_title));
                tmpholder.content = ((TextView)localView.findViewById(R.id.list_gallery_item_content));
                localView.setTag(tmpholder);
            } else {
            	tmpholder = (GalleryItemHolder)localView.getTag();
            }
            // Unlike the price layout, this image is loaded for every item, sized by both the
            // gallery image width and height.
            activity.imageLoader.load(activity, ApiClient.getImageUrl(activity, cell.imageUrl, CListGalleryView.getImageWidth(gallery), CListGalleryView.getImageHeight(gallery)), tmpholder.image, activity.defaultImage, CListGalleryView.getImageWidth(gallery), CListGalleryView.getImageHeight(gallery), null, 0);
            // Title and content are set to GONE when empty and parsed as HTML otherwise; both
            // branches set visibility so recycled rows drop an earlier state.
            if (cell.title.equals("")) {
                tmpholder.title.setVisibility(View.GONE);
            } else {
            	tmpholder.title.setVisibility(View.VISIBLE);
            	tmpholder.title.setText(Html.fromHtml(cell.title));
            }
            if (cell.content.equals("")) {
            	tmpholder.content.setVisibility(View.GONE);
            } else {
            	tmpholder.content.setVisibility(View.VISIBLE);
            	tmpholder.content.setText(Html.fromHtml(cell.content));
            }
        }
        
        return localView;
    }
}
