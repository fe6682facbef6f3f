/*
 * Binds a list of ActionItem entries to inflated cells and reuses each cell through an
 * AppItemHolder stored as the view's tag. Each icon URL has its "32x32" part swapped for a size
 * chosen from the screen density, then goes to the activity's image loader. When
 * MyApplication.clientId is not 26, the last position is turned into a "more" cell that opens
 * OptionsClickListener. When it is 26, every position is an ordinary entry, and the messages type
 * can show an unread badge. EntryClickListener and OptionsClickListener read the package-visible
 * activity and context fields.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client59.MyApplication;
import cn.ralrotra.client59.R;
import cn.ralrotra.client59.main;

import java.util.ArrayList;

public final class AppListAdapter extends BaseAdapter
{
    /**
     * Read by the click listeners to launch screens, reach settings and resources, and get the
     * window manager and image loader.
     */
    final main activity;
    
    public AppListAdapter(main mainActivity, Context context, ArrayList appList)
    {
        activity = mainActivity;
        this.context = context;
        items = appList;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    
    public final int getCount()
    {
        return items.size();
    }

    public final Object getItem(int position)
    {
        return items.get(position);
    }

    public final long getItemId(int position)
    {
        return (long)position;
    }

    public final View getView(int position, View convertView, ViewGroup viewGroup)
    {
        AppItemHolder appholder = null;
        View apppagerview = convertView;
        ActionItem appitem = (ActionItem)items.get(position);
        
        // A recycled view with no tag, or with a tag of another type, is inflated fresh rather
        // than cast, so the cast in the else branch only sees AppItemHolder tags.
        if (apppagerview == null || apppagerview.getTag() == null || !(apppagerview.getTag() instanceof AppItemHolder))
        {
            appholder = new AppItemHolder(this);
            apppagerview = inflater.inflate(R.layout.apppagerviewitemtib, null);            
            //find view in xml and assign
            apppagerview.findViewById(R.id.tibitem);
            appholder.icon = ((ImageView)apppagerview.findViewById(R.id.btnIcon));
            appholder.title = ((TextView)apppagerview.findViewById(R.id.btnTitle));
            appholder.bubble = ((TextView)apppagerview.findViewById(R.id.bubble));
            // Storing the holder lets later calls for this recycled view skip the findViewById
            // lookups.
            apppagerview.setTag(appholder);
        }else{        
            //reuse the existing holder
            appholder = (AppItemHolder)apppagerview.getTag();
        }
        
        //Set text and image
        String iconurl = "";
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        
        // Example: at density 1.5, an icon URL ending in "_32x32.png" becomes "_96x96.png". Any
        // density not listed, such as 3.0, falls back to 64x64. A URL without "32x32" is used
        // unchanged.
        if (displaymetrics.density == 0.75F)
        {
            iconurl = (appitem.iconUrl).replace("32x32", "48x48");
        }else if (displaymetrics.density == 1.0F){
            iconurl = (appitem.iconUrl).replace("32x32", "64x64");
        }else if (displaymetrics.density == 1.5F){
            iconurl = (appitem.iconUrl).replace("32x32", "96x96");
        }else if (displaymetrics.density == 2.0F){
            iconurl = (appitem.iconUrl).replace("32x32", "128x128");
        }else{
            iconurl = (appitem.iconUrl).replace("32x32", "64x64");
        }
        // The title is set before the mode branch, so the "more" cell below can overwrite it.
        appholder.title.setText(appitem.title);
        
        if (MyApplication.clientId != 26){
            // With five items, positions 0 to 3 load their own icon, while position 4 shows the
            // "more" icon and label in place of its item's data.
            if(position != items.size() - 1)
            {
                activity.imageLoader.load(context, ApiClient.buildImageUrl(context, iconurl, 0, 0), appholder.icon, null, 0, 0, null, 0);
                // A new listener is set on every bind because a recycled view may now show a
                // different item.
                apppagerview.setOnClickListener(new EntryClickListener(this, appitem));
            }
            else
            {
                appholder.icon.setImageResource(R.drawable.icon_menu_moreselected); 
                appholder.title.setText(activity.getResources().getString(R.string.moremenu));                
                apppagerview.setOnClickListener(new OptionsClickListener(this));
            }
        }else{
            activity.imageLoader.load(context, ApiClient.buildImageUrl(context, iconurl, 0, 0), appholder.icon, null, 0, 0, null, 0);
            // The badge shows only when the activity allows it, the item's type is 250 and the
            // unread count is above 0.
            if(main.showsUnreadBadge(activity) && appitem.type == ActivityLauncher.TYPE_MESSAGES && MyApplication.unreadCount > 0)
            {
                appholder.bubble.setVisibility(View.VISIBLE);
                // Example: an unread count of 3 is shown as "3".
                appholder.bubble.setText((new StringBuilder()).append("").append(MyApplication.unreadCount).toString());
            }else{
                // Hiding is needed because a recycled cell may still show the bubble from an
                // earlier position.
                appholder.bubble.setVisibility(View.GONE);
            }
            apppagerview.setOnClickListener(new EntryClickListener(this, appitem));
        }
        return apppagerview;
    }

    /**
     * Read by EntryClickListener when it launches entries.
     */
    Context context;
    private ArrayList items;
    private LayoutInflater inflater;
}
