/*
 * Binds a loaded PersonDetail to the person detail page's views: a profile header with avatar,
 * name, favorite state, description, location and three counters, the primary and secondary action
 * buttons, and the item list with its more button. Empty text fields are hidden, as are absent
 * buttons and lists. Each tappable part gets a listener carrying this binder and its data. Nothing
 * happens when info is null, and a null person hides the header and leaves both buttons untouched.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.R;
import cn.ralrotra.client59.view.PersonDetailPageView;

public final class PersonDetailBinder implements Runnable {
	private PersonDetailPageView view;private PersonDetail info;final BaseActivity activity;
	public PersonDetailBinder(PersonDetailPageView view,PersonDetail info,BaseActivity activity){this.view=view;this.info=info;this.activity=activity;}
	@Override
	public final void run(){
		if(info!=null){
			// info.profile is read without a check, so any PersonDetail passed here needs a
			// profile.
			PersonInfo person=info.profile.person;
			if(person!=null){
				PersonDetailPageView.getHeaderLayout(view).setVisibility(View.VISIBLE);
				if(person!=null){
					// avatar, name, description and location must be non-null; an empty string
					// hides the matching view.
					if(!person.avatar.equals("")){
						PersonDetailPageView.getAvatarView(view).setVisibility(View.VISIBLE);
						// 64dp converted to pixels sets both the resized URL request and the
						// loader's target size.
						int avatarSize=DisplayUtil.dipToPx(activity, 64.0F);
						PersonDetailPageView.getActivity(view).imageLoader.loadImage(activity,ApiClient.resizeImageUrl(activity,person.avatar,avatarSize,avatarSize), PersonDetailPageView.getAvatarView(view),PersonDetailPageView.getActivity(view).defaultImage,avatarSize,avatarSize,null,0);						
					}else{
						PersonDetailPageView.getAvatarView(view).setVisibility(View.GONE);
					}
					if(!person.name.equals("")){
						PersonDetailPageView.getNameView(view).setVisibility(View.VISIBLE);PersonDetailPageView.getNameView(view).setText(person.name);
					}else{
						PersonDetailPageView.getNameView(view).setVisibility(View.GONE);
					}						
					// Favorite state changes only the star view's background; its visibility is
					// left as it is.
					if (person.favorite) {
						PersonDetailPageView.getFavoriteView(view).setBackgroundResource(R.drawable.shape_person_star);
					} else {
						PersonDetailPageView.getFavoriteView(view).setBackgroundResource(R.drawable.shape_person_unfavorite);
					}

					if(!person.description.equals("")){
						PersonDetailPageView.getDescriptionView(view).setVisibility(View.VISIBLE);
						PersonDetailPageView.getDescriptionView(view).setText(person.description);
					}else{
						PersonDetailPageView.getDescriptionView(view).setVisibility(View.GONE);
					}
					
					if(!person.location.equals("")){
						PersonDetailPageView.getLocationView(view).setVisibility(View.VISIBLE);
						PersonDetailPageView.getLocationView(view).setText(person.location);
					}else{
						PersonDetailPageView.getLocationView(view).setVisibility(View.GONE);
					}
					
					// three counters share the screen width
					PersonDetailPageView.getLeftCounterLayout(view).getLayoutParams().width=PersonDetailPageView.getScreenWidth(view)/3-10;
					// Center and right get the same width as left; with integer division a width
					// of 1080 gives 1080/3-10=350 each, and 1000 gives 333-10=323.
					PersonDetailPageView.getCenterCounterLayout(view).getLayoutParams().width=PersonDetailPageView.getScreenWidth(view)/3-10;
					PersonDetailPageView.getRightCounterLayout(view).getLayoutParams().width=PersonDetailPageView.getScreenWidth(view)/3-10;
				
					// Counts are turned into text by concatenation with an empty string; labels
					// are shown as given.
					PersonDetailPageView.getLeftCountView(view).setText(person.leftCounter.count+"");
					PersonDetailPageView.getLeftLabelView(view).setText(person.leftCounter.label);
					PersonDetailPageView.getCenterCountView(view).setText(person.centerCounter.count+"");
					PersonDetailPageView.getCenterLabelView(view).setText(person.centerCounter.label);
					PersonDetailPageView.getRightCountView(view).setText(person.rightCounter.count+"");
					PersonDetailPageView.getRightLabelView(view).setText(person.rightCounter.label);
					// Each counter listener receives this binder and the person, so a tap can
					// reach the activity and the person data.
					PersonDetailPageView.getLeftCounterLayout(view).setOnClickListener(new LeftCounterClickListener(this,person));
					PersonDetailPageView.getCenterCounterLayout(view).setOnClickListener(new CenterCounterClickListener(this,person));
					PersonDetailPageView.getRightCounterLayout(view).setOnClickListener(new RightCounterClickListener(this,person));
				}
	
				// A present primary button is shown with its text. When enabled it uses the red
				// background and white text, otherwise the tag background and black text, and its
				// listener is set in both cases.
				ActionButton btnPrimary=info.profile.primaryButton;if(btnPrimary!=null){PersonDetailPageView.getPrimaryButton(view).setVisibility(View.VISIBLE);PersonDetailPageView.getPrimaryButton(view).setText(btnPrimary.text);
					if(btnPrimary.enabled){PersonDetailPageView.getPrimaryButton(view).setBackgroundResource(R.drawable.btn_top_red_2);PersonDetailPageView.getPrimaryButton(view).setTextColor(0xffffffff);
					}else{PersonDetailPageView.getPrimaryButton(view).setBackgroundResource(R.drawable.tag_type);PersonDetailPageView.getPrimaryButton(view).setTextColor(view.getResources().getColor(R.color.weshop_black_color));}
					PersonDetailPageView.getPrimaryButton(view).setOnClickListener(new PrimaryButtonClickListener(this,btnPrimary));
				}else{
					PersonDetailPageView.getPrimaryButton(view).setVisibility(View.GONE);
				}
	
				ActionButton btnSecondary=info.profile.secondaryButton;if(btnSecondary!=null){
					PersonDetailPageView.getSecondaryButton(view).setVisibility(View.VISIBLE);
					// A disabled secondary button is shown but set disabled, and its text and
					// listener are not set, so the view keeps whatever text it had.
					if(btnSecondary.enabled){
						PersonDetailPageView.getSecondaryButton(view).setEnabled(true);
						PersonDetailPageView.getSecondaryButton(view).setText(btnSecondary.text);							
		                PersonDetailPageView.getSecondaryButton(view).setOnClickListener(new SecondaryButtonClickListener(this,btnSecondary));
					}else{
						PersonDetailPageView.getSecondaryButton(view).setEnabled(false);
					}
				}else{
					PersonDetailPageView.getSecondaryButton(view).setVisibility(View.GONE);
				}
			}else{
				PersonDetailPageView.getHeaderLayout(view).setVisibility(View.GONE);
			}
	
			// A new PersonDetailAdapter is built from jobs.items on every bind; the more button
			// shows only when moreAction is present.
			PersonItemList jobs=info.itemList;if(jobs!=null){
				PersonDetailPageView.getItemListView(view).setVisibility(View.VISIBLE);PersonDetailAdapter adapter=new PersonDetailAdapter(view,activity,jobs.items);PersonDetailPageView.getItemListView(view).setAdapter(adapter);
	
				if(jobs.moreAction!=null){
					PersonDetailPageView.getMoreButton(view).setVisibility(View.VISIBLE);
					PersonDetailPageView.getMoreButton(view).setOnClickListener(new MoreClickListener(this,jobs));						
				}else{
					PersonDetailPageView.getMoreButton(view).setVisibility(View.GONE);
				}
			}else{
				// Without an item list, both the list and the more button are hidden.
				PersonDetailPageView.getItemListView(view).setVisibility(View.GONE);PersonDetailPageView.getMoreButton(view).setVisibility(View.GONE);
			}
		}
	}
}
