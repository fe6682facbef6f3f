/*
 * Adapts a list of CommentItem objects to rows of the comment_item layout for
 * WeShopCommentListView. getItemView reuses a CommentViewHolder kept in the row's tag, then binds
 * the item's fields and hides each view whose value is empty. It shows either the order-number row
 * or the reply icon, depending on the list view's action type. Each bind installs fresh click
 * listeners that carry this adapter, the item and its position, so delete, reply, order and avatar
 * taps reach the shared view and activity through the adapter's fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.R;
import cn.ralrotra.client59.component.LayoutImageView;
import cn.ralrotra.client59.view.WeShopCommentListView;

import java.util.ArrayList;

public final class CommentAdapter extends ListAdapterBase {
	/**
	 * The refresher passes the view's comment list as items, and the insert runnable adds to that
	 * same list, so count and lookups follow those changes once notifyDataSetChanged is called.
	 */
	private LayoutInflater inflater;final WeShopCommentListView view;BaseActivity activity;ArrayList items;private int avatarSize;			
	public CommentAdapter(WeShopCommentListView view,BaseActivity activity,ListCallback listener,ArrayList items){
		super(activity,listener,items);		
		this.view=view;this.activity=activity;inflater=LayoutInflater.from(activity);this.items=items;		
		// Computed once, so every row asks for the avatar at 40dp square in pixels, both in the
		// resized URL and as the loader's target size.
		avatarSize=DisplayUtil.dipToPx(activity, 40.0F);		
	}

	@Override
	public final int getCount(){return items.size();}
	@Override
	public final Object getItem(int position){return items.get(position);}
	@Override
	public final long getItemId(int position){return position;}

	@Override
	public final View getItemView(final int position, View convertView, ViewGroup parent) {
		// A row whose item is null, or whose avatarUrl is null, is not bound at all, and the
		// incoming convertView is returned as given.
		final CommentItem entity = (CommentItem) items.get(position);
		if(entity!=null){
			if(entity.avatarUrl!=null){
				final CommentViewHolder holder;
	
				// 关联数据
				if (convertView != null && convertView.getTag() != null) {holder = (CommentViewHolder) convertView.getTag();
				} else {
					// A row is inflated only when no recycled view carrying a holder is available;
					// every child view is looked up once here and cached in the tag.
					convertView = inflater.inflate(R.layout.comment_item, null);holder = new CommentViewHolder(view);
					holder.avatar = (ImageView) convertView.findViewById(R.id.imgUser);
					holder.userName = (TextView) convertView.findViewById(R.id.has_commented);
					holder.markIcon = (ImageView) convertView.findViewById(R.id.img_has_commented); 
					holder.content = (TextView) convertView.findViewById(R.id.txtContent); 
					holder.time = (TextView) convertView.findViewById(R.id.txtTime); 
					holder.replyIcon = (ImageView) convertView.findViewById(R.id.imgReply); 
					holder.actionText = (TextView) convertView.findViewById(R.id.has_deleted); 
					holder.imageList=(LayoutImageView)convertView.findViewById(R.id.imgList);	
					holder.orderNumber=(TextView)convertView.findViewById(R.id.order_number);	
					holder.orderLayout = (LinearLayout) convertView.findViewById(R.id.order_layout);
					convertView.setTag(holder);
				}
				
				// Order-comment lists show the order number row and hide the reply icon, and every
				// other type does the reverse; both branches set both views because recycled rows
				// keep their old visibility.
				if(WeShopCommentListView.getActionItem(view).type==ActivityLauncher.TYPE_ORDER_COMMENTS){
				    holder.orderLayout.setVisibility(View.VISIBLE);holder.replyIcon.setVisibility(View.GONE);
				    holder.orderNumber.setText(activity.getResources().getString(R.string.order_number_prefix)+" "+entity.orderNumber);
				}else{
					holder.replyIcon.setVisibility(View.VISIBLE);holder.orderLayout.setVisibility(View.GONE);			
				}	
				
		        // A null or empty picture list hides the image strip; otherwise the strip is shown
		        // and handed the activity and the picture list.
		        if((entity.pictures==null)||(entity.pictures.size()<=0)){
		        	holder.imageList.setVisibility(View.GONE);    	  			
		        }else{
		        	holder.imageList.setVisibility(View.VISIBLE);holder.imageList.setImageResource(activity,entity.pictures);
		        }				
				// nickname, content and time must also be non-null. An empty string hides the
				// field.
				if (!entity.avatarUrl.equals("")) {
					holder.avatar.setVisibility(View.VISIBLE);				
					activity.imageLoader.loadImage(activity, ApiClient.resizeImageUrl(activity, entity.avatarUrl,avatarSize,avatarSize), holder.avatar,activity.defaultImage,avatarSize,avatarSize,null,0);						
				} else {
					holder.avatar.setVisibility(View.GONE);
				}
				
				if (!entity.nickname.equals("")) {
					holder.userName.setVisibility(View.VISIBLE);holder.userName.setText(entity.nickname);
				} else {
					holder.userName.setVisibility(View.GONE);
				}
				
				// level 1 shows the praise icon, any other non-zero value shows the other icon,
				// and 0 hides it.
				if (entity.level != 0) {
					holder.markIcon.setVisibility(View.VISIBLE);
					if (entity.level == 1) {holder.markIcon.setImageResource(R.drawable.praise_comment);
					} else {holder.markIcon.setImageResource(R.drawable.cumment);}
				} else {
					holder.markIcon.setVisibility(View.GONE);
				}
				
				if (!entity.content.equals("")) {
					holder.content.setVisibility(View.VISIBLE);holder.content.setText(entity.content);
				} else {
					holder.content.setVisibility(View.GONE);
				}
				
				if (!entity.time.equals("")) {
					holder.time.setVisibility(View.VISIBLE);holder.time.setText(entity.time);
				} else {
					holder.time.setVisibility(View.GONE);
				}					
				
				// Only deletable comments show the delete text and get a listener that carries the
				// item and its position.
				if(entity.deletable){
					holder.actionText.setVisibility(View.VISIBLE);holder.actionText.setOnClickListener(new CommentActionClickListener(this,entity,position));
				}else{
					holder.actionText.setVisibility(View.GONE);
				}
								
				// These listeners are replaced on every bind so they refer to the item and
				// position now shown in this row, not to what the recycled view last held.
				holder.replyIcon.setOnClickListener(new ReplyClickListener(this,entity,position));
				holder.orderLayout.setOnClickListener(new OrderClickListener(this,entity,holder));			
	
				holder.avatar.setOnClickListener(new AvatarClickListener(this,entity));
			}
		}
		// Returns the bound row, or the unchanged convertView when the item was skipped.
		return convertView;
	}
	
	
}
