/*
 * Binds a list of CommentItem objects to detail_comment_item rows for WeShopDetailPageView's
 * comment list. getView reuses a recycled row's CommentViewHolder and sets or hides each child
 * from the item. It also attaches fresh delete, reply and avatar listeners that carry this
 * adapter, so they can reach pageView. The items list is held, not copied, so changes its owner
 * makes show on the next refresh.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client59.R;
import cn.ralrotra.client59.component.LayoutImageView;
import cn.ralrotra.client59.view.WeShopDetailPageView;

import java.util.ArrayList;

/**
 * Comment list adapter. Each row keeps a view holder in its tag so recycled rows skip the child
 * lookups.
 */
public final class DetailCommentAdapter extends BaseAdapter
{
	/**
	 * Read by DeleteClickListener to find the activity its confirm dialog is built on.
	 */
	final WeShopDetailPageView pageView;
	/**
	 * Held by reference: getCount and getView read it live, so an item added or removed elsewhere
	 * changes what the next layout pass shows.
	 */
	ArrayList items;
	/**
	 * At density 2.0 this is 80 (40 * 2 + 0.5, truncated); at density 1.5 it is 60.
	 */
	private int padding;
	private LayoutInflater inflater;

	public DetailCommentAdapter(WeShopDetailPageView view, ArrayList items)
	{
		super();
		pageView = view;
		inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(view));
		this.items = items;
		// 40dp converted to pixels, used as both the width and the height of the avatar thumbnail.
		padding = DisplayUtil.dipToPx(WeShopDetailPageView.getActivity(view), 40f);
	}


	@Override
	public final int getCount()
	{
		return this.items.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		// The position doubles as the id, so an item's id changes when items before it are
		// inserted or removed.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{

		View itemView = convertView;
		CommentViewHolder holder;
		// For a null item, convertView is returned as it is, and that may be null.
		CommentItem item = (CommentItem) items.get(position);
		if (item != null)
		{
			// Inflate and look up the child views only when there is no recycled row to reuse.
			if (itemView == null)
			{
				// Inflated with no parent, so the list gives the row its own layout parameters.
				itemView = inflater.inflate(R.layout.detail_comment_item, null);
				holder = new CommentViewHolder(this);
				holder.avatarView = ((ImageView) itemView.findViewById(R.id.iv_ht));
				holder.nicknameView = ((TextView) itemView.findViewById(R.id.tv_nn));
				holder.levelView = ((ImageView) itemView.findViewById(R.id.iv_myLevel));
				holder.contentView = ((TextView) itemView.findViewById(R.id.tv_cm));
				holder.timeView = ((TextView) itemView.findViewById(R.id.tv_time));
				holder.replyView = ((ImageView) itemView.findViewById(R.id.iv_iv));
				holder.deleteView = ((TextView) itemView.findViewById(R.id.tv_delete));
				holder.picturesView = ((LayoutImageView)itemView.findViewById(R.id.pics));
				// The holder rides in the row's tag; the else branch relies on every recycled row
				// having been built on this path first.
				itemView.setTag(holder);
			}
			else
				holder = (CommentViewHolder)itemView.getTag();
			// Every field is either set or hidden on each call, because a recycled row still shows
			// the previous comment.
			if(item.pictures != null && item.pictures.size() > 0) {
				holder.picturesView.setVisibility(View.VISIBLE);
				holder.picturesView.setImageResource(WeShopDetailPageView.getActivity(pageView), item.pictures);
			} else {
				holder.picturesView.setVisibility(View.GONE);
			}
			// An empty string hides its view. avatarUrl, nickname, content and time must not be
			// null.
			if (!item.avatarUrl.equals(""))
			{
				holder.avatarView.setVisibility(View.VISIBLE);
				// Asks ApiClient for the avatar address at padding x padding pixels (80 x 80 at
				// density 2.0). It hands that address to the activity's imageLoader along with the
				// view, the activity's defaultImage and the same size.
				WeShopDetailPageView.getActivity(pageView).imageLoader.loadImage(WeShopDetailPageView.getActivity(pageView), ApiClient.getImageUrl(WeShopDetailPageView.getActivity(pageView), item.avatarUrl , padding, padding), holder.avatarView, WeShopDetailPageView.getActivity(pageView).defaultImage , padding, padding, null, 0);
			}
			else
			{
				holder.avatarView.setVisibility(View.GONE);
			}
			if (!item.nickname.equals(""))
			{
				holder.nicknameView.setVisibility(View.VISIBLE);
				holder.nicknameView.setText(item.nickname);
			}
			else
			{
				holder.nicknameView.setVisibility(View.GONE);
			}
			// Level 0 hides the badge. Level 1 shows one image and any other level shows the
			// other.
			if (item.level != 0)
			{
				holder.levelView.setVisibility(View.VISIBLE);
				// For example, level 2, 3 or -1 all show comment_level_2; only exactly 1 shows
				// comment_level_1.
				if (item.level == 1)
					holder.levelView.setImageResource(R.drawable.comment_level_1);
				else
					holder.levelView.setImageResource(R.drawable.comment_level_2);
			}
			else
			{
				holder.levelView.setVisibility(View.GONE);
			}
			if (!item.content.equals(""))
			{
				holder.contentView.setVisibility(View.VISIBLE);
				holder.contentView.setText(item.content);
			}
			else
			{
				holder.contentView.setVisibility(View.GONE);
			}
			if (!item.time.equals(""))
			{
				holder.timeView.setVisibility(View.VISIBLE);
				holder.timeView.setText(item.time);
			}
			else
			{
				holder.timeView.setVisibility(View.GONE);
			}
			// Only the delete link's visibility depends on deletable; its listener is attached
			// below either way.
			if (item.deletable)
			{
				holder.deleteView.setVisibility(View.VISIBLE);
			}
			else
			{
				holder.deleteView.setVisibility(View.GONE);
			}

			// The listeners are rebuilt on every call so they hold this row's item and position,
			// not those of the row's earlier use.
			holder.deleteView.setOnClickListener(new DeleteClickListener(this, item, position));
			// The reply listener gets both item and position; the avatar listener gets only the
			// item.
			holder.replyView.setOnClickListener(new ReplyClickListener(this, item, position));
			holder.avatarView.setOnClickListener(new UserClickListener(this, item));
		}
		return itemView;
	}
}
