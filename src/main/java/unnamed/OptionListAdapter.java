/*
 * Adapter for the option menu list. Each OptionItem becomes a row with its title, a numbered menu
 * icon and a click handler chosen by its type code. Every row also gets an OptionTouchListener
 * that is told its position, and each getView call sets the list's background resource. Icon names
 * are icon_menu plus a number, resolved through DisplayUtil. The number depends on whether the
 * activity hides the account row.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client59.OptionListActivity;

import java.util.ArrayList;

public final class OptionListAdapter extends BaseAdapter {

    public OptionListAdapter(OptionListActivity optionListActivity, Context context, ArrayList options) {
        // The empty list made here is replaced at once by the passed list. The adapter then reads
        // that caller's list object directly.
        items = new ArrayList();
        activity = optionListActivity;
        items = options;
        inflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int i) {
        return items.get(i);
    }

    /**
     * The id is the item's type code, not its position, so two items with the same type report the
     * same id.
     */
    public final long getItemId(int i) {
        return (long) ((OptionItem) items.get(i)).type;
    }

    public final View getView(int i, View view, ViewGroup viewgroup) {
        OptionItem optionitem = (OptionItem) items.get(i);
        // A null entry skips all setup and returns whatever view was passed in.
        if (optionitem != null) {
            OptionViewHolder holder;
            // Any tagged view is reused and cast to OptionViewHolder, so this list must only
            // receive views it tagged itself.
            if (view == null || view.getTag() == null) {
                holder = new OptionViewHolder(this);
                view = inflater.inflate(R.layout.option_item, null);
                holder.title = (TextView) view.findViewById(R.id.option_title);
                holder.icon = (ImageView) view.findViewById(R.id.option_icon);
                view.setTag(holder);
            } else {
                holder = (OptionViewHolder) view.getTag();
            }
            holder.title.setText(optionitem.title);
            if (activity.hideAccount) {
                // the first row keeps its own icon, later rows skip one icon index
                switch (i) {
                case 5:
                    holder.icon.setImageResource(DisplayUtil.getDrawableId(activity, (new StringBuilder()).append("icon_menu").append(i + 1).toString()));
                    break;

                case 4:
                    holder.icon.setImageResource(DisplayUtil.getDrawableId(activity, (new StringBuilder()).append("icon_menu").append(i + 1).toString()));
                    break;

                case 3:
                    holder.icon.setImageResource(DisplayUtil.getDrawableId(activity, (new StringBuilder()).append("icon_menu").append(i + 1).toString()));
                    break;

                case 2:
                    holder.icon.setImageResource(DisplayUtil.getDrawableId(activity, (new StringBuilder()).append("icon_menu").append(i + 1).toString()));
                    break;

                case 1:
                    holder.icon.setImageResource(DisplayUtil.getDrawableId(activity, (new StringBuilder()).append("icon_menu").append(i + 1).toString()));
                    break;

                case 0:
                    holder.icon.setImageResource(DisplayUtil.getDrawableId(activity, (new StringBuilder()).append("icon_menu").append(i).toString()));
                    break;
                }
            } else {
                holder.icon.setImageResource(DisplayUtil.getDrawableId(activity, (new StringBuilder()).append("icon_menu").append(i).toString()));
            }
            // Types 1 to 7 each get their own click listener. Any other type leaves a recycled
            // row's previous listener in place.
            switch (optionitem.type) {
            case 1:
                view.setOnClickListener(new OptionType1ClickListener(this));
                break;

            case 2:
                view.setOnClickListener(new SettingsClickListener(this));
                break;

            case 3:
                view.setOnClickListener(new UpdateCheckClickListener(this));
                break;

            case 4:
                view.setOnClickListener(new OptionType4ClickListener(this));
                break;

            case 5:
                view.setOnClickListener(new OptionType5ClickListener(this));
                break;

            case 6:
                view.setOnClickListener(new OptionType6ClickListener(this));
                break;

            case 7:
                view.setOnClickListener(new OptionType7ClickListener(this));
                break;
            }
            // A new touch listener is built on every bind, so it carries the row's current
            // position.
            view.setOnTouchListener(new OptionTouchListener(this, i));
            activity.listView.setBackgroundResource(R.drawable.option_list_bg);
        }
        return view;
    }

    final OptionListActivity activity;
    ArrayList items;
    private LayoutInflater inflater;
}
