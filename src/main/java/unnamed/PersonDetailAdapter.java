/*
 * List adapter that renders ArticleListItem entries on the person detail page, caching a view
 * holder in each row's tag. Avatar, name, content and note are each shown only when non-empty.
 * Below them a row shows either an image thumbnail or a link card with title, summary, image and
 * two counts, and the image takes priority. Pictures go through the activity's image loader, sized
 * in pixels converted from dp. Each bind attaches new touch and click listeners tied to the row's
 * current item.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.view.PersonDetailPageView;

import java.util.ArrayList;

public final class PersonDetailAdapter extends BaseAdapter {

	/**
	 * This field is package-visible because the image click listeners start their screens through
	 * this activity.
	 */
	BaseActivity activity;
	private ArrayList items;
	private LayoutInflater inflater;

	/**
	 * The page view argument is not stored; only the activity and list are used.
	 */
	PersonDetailAdapter(PersonDetailPageView personDetailPageView,
			BaseActivity baseactivity, ArrayList arraylist) {
		this.items = arraylist;
		this.activity = baseactivity;
		this.inflater = (LayoutInflater) baseactivity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int i) {
		return this.items.get(i);
	}

	@Override
	public final long getItemId(int i) {
		// The position doubles as the row id.
		return i;
	}

	/**
	 * get view
	 * 获得视图
	 */
	@Override
	public final View getView(int position, View convertview, ViewGroup viewgroup) {
		ArticleListItem info = (ArticleListItem) this.items.get(position);
		// A null item skips all binding and returns the view exactly as passed in.
		if (info != null) {
			PersonDetailViewHolder holder;
			// A recycled view is reused only if its tag is this holder type; anything else gets a
			// freshly inflated row.
			if (convertview != null && convertview.getTag() != null
					&& (convertview.getTag() instanceof PersonDetailViewHolder)) {
				holder = (PersonDetailViewHolder) convertview.getTag();
			} else {
				holder = new PersonDetailViewHolder(this, (byte) 0);
				convertview = this.inflater.inflate(R.layout.person_detail_item, null);
				holder.avatar = (ImageView) convertview.findViewById(R.id.person_avatar);
				holder.name = (TextView) convertview.findViewById(R.id.item_label);
				holder.content = (TextView) convertview.findViewById(R.id.person_content);
				holder.image = (ImageView) convertview.findViewById(R.id.person_image);
				holder.linkLayout = (RelativeLayout) convertview.findViewById(R.id.person_link_layout);
				holder.linkTitle = (TextView) convertview.findViewById(R.id.person_link_title);
				holder.linkSummary = (TextView) convertview.findViewById(R.id.person_link_summary);
				holder.linkImage = (ImageView) convertview.findViewById(R.id.person_link_image);
				holder.note = (TextView) convertview.findViewById(R.id.person_note);
				holder.primaryCount = (TextView) convertview.findViewById(R.id.person_primary_count);
				holder.secondaryCount = (TextView) convertview.findViewById(R.id.person_secondary_count);
				convertview.setTag(holder);
			}
			// The item's text fields are compared with equals, so they must be non-null; an empty
			// string hides the matching view.
			if (!info.avatar.equals("")) {
				holder.avatar.setVisibility(View.VISIBLE);
				// 32dp is converted to pixels once, and the same value sizes both the requested
				// image URL and the loaded bitmap.
				int dp = DisplayUtil.dipToPx(this.activity, 32F);
				String avatarurl = ApiClient.getImageUrl(
						this.activity, info.avatar, dp, dp);
				activity.imageLoader.loadImage(this.activity, avatarurl, holder.avatar,
						this.activity.defaultImage, dp, dp, null, 0);
			} else {
				holder.avatar.setVisibility(View.GONE);
			}
			if (!info.name.equals("")) {
				holder.name.setVisibility(View.VISIBLE);
				holder.name.setText(info.name);
			} else {
				holder.name.setVisibility(View.GONE);
			}
			if (!info.content.equals("")) {
				holder.content.setVisibility(View.VISIBLE);
				holder.content.setText(info.content);
			} else {
				holder.content.setVisibility(View.GONE);
			}
			// An image hides the link card. Without an image, a non-null link shows the card, and
			// otherwise both are hidden.
			if (!info.image.equals("")) {
				holder.image.setVisibility(View.VISIBLE);
				holder.linkLayout.setVisibility(View.GONE);
				// Thumbnails are requested square at 150dp converted to pixels.
				int dp = DisplayUtil.dipToPx(this.activity, 150F);
				String thumbnail = ApiClient.getImageUrl(
						this.activity, info.image, dp, dp);
				this.activity.imageLoader.loadImage(this.activity, thumbnail, holder.image,
						this.activity.defaultImage, dp, dp, null, 0);
				holder.image.setOnClickListener(new PersonImageClickListener(this, info));
			} else if (info.link != null) {
				holder.linkLayout.setVisibility(View.VISIBLE);
				holder.image.setVisibility(View.GONE);
				if (info.link != null) {
					ArticleLinkInfo weshoparticlelinkinfo = info.link;
					if (!weshoparticlelinkinfo.title.equals("")) {
						holder.linkTitle.setVisibility(View.VISIBLE);
						holder.linkTitle.setText(weshoparticlelinkinfo.title);
					} else {
						holder.linkTitle.setVisibility(View.GONE);
					}
					if (!weshoparticlelinkinfo.summary.equals("")) {
						holder.linkSummary.setVisibility(View.VISIBLE);
						holder.linkSummary.setText(weshoparticlelinkinfo.summary);
					} else {
						holder.linkSummary.setVisibility(View.GONE);
					}
					if (!weshoparticlelinkinfo.image.equals("")) {
						holder.linkImage.setVisibility(View.VISIBLE);
						int i = DisplayUtil.dipToPx(this.activity, 150F);
						String s1 = ApiClient.getImageUrl(
								this.activity, weshoparticlelinkinfo.image, i, i);
						this.activity.imageLoader.loadImage(this.activity, s1, holder.linkImage,
								this.activity.defaultImage, i, i, null, 0);
						holder.linkImage.setOnClickListener(new PersonInfoImageClickListener(this, weshoparticlelinkinfo));
					} else {
						holder.linkImage.setVisibility(View.GONE);
					}
					// Each count is shown as its label string followed directly by the number,
					// with no separator added.
					holder.primaryCount.setText((new StringBuilder()).append(this.activity.getString(R.string.person_primary_count_label)).append(weshoparticlelinkinfo.primaryCount).toString());
					holder.secondaryCount.setText((new StringBuilder()).append(this.activity.getString(R.string.person_secondary_count_label)).append(weshoparticlelinkinfo.secondaryCount)
									.toString());
				}
			} else {
				holder.linkLayout.setVisibility(View.GONE);
				holder.image.setVisibility(View.GONE);
			}
			if (!info.note.equals("")) {
				holder.note.setVisibility(View.VISIBLE);
				holder.note.setText(info.note);
			} else {
				holder.note.setVisibility(View.GONE);
			}
			// Listeners are replaced on every bind, so a recycled row never keeps one that points
			// at its previous item.
			convertview.setOnTouchListener(new PersonItemTouchListener(this));
			// The background is reset on every bind so a recycled row always starts with the
			// default list color.
			convertview.setBackgroundColor(convertview.getResources()
					.getColor(R.color.list_item_bg));
			convertview.setClickable(true);
			convertview.setOnClickListener(new PersonItemClickListener(this, info));
		}
		return convertview;
	}

}
