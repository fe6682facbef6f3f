/*
 * Backs the photo grid of the evaluation screen with upload items, drawing each either as the
 * add-photo button or as a photo with its upload state. The item list is the one handed in, in
 * practice the view's selected pictures, so upload tasks and the failure runnable change these
 * items in place and then call notifyDataSetChanged to redraw. A photo cell shows a percentage and
 * a mask while progress is below 100, and a failure icon while failed is non-zero.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client59.R;
import cn.ralrotra.client59.view.WeShopEvaluationView;

import java.util.ArrayList;

public final class PhotoGridAdapter extends BaseAdapter {

	@Override
	public Object getItem(int i) {
		// getItem returns the same cast UploadItem as getItemAt, so it throws a ClassCastException
		// if an entry is not an UploadItem.
		return getItemAt(i);
	}

	public PhotoGridAdapter(WeShopEvaluationView view, ArrayList arraylist) {
		super();
		items = new ArrayList();
		owner = view;
		// The list passed in is kept by reference, not copied, so changes made to its items show
		// on the next redraw.
		items = arraylist;
		inflater = LayoutInflater.from(WeShopEvaluationView.getActivity(view));
	}

	public final int getCount() {
		return items.size();
	}

	public final ArrayList getItems() {
		return items;
	}

	public final UploadItem getItemAt(int i) {
		return (UploadItem) items.get(i);
	}

	public final long getItemId(int i) {
		return (long) i;
	}

	public final View getView(int i, View view, ViewGroup viewgroup) {
		UploadItem uploaditem = (UploadItem) items.get(i);
		// A null entry leaves the recycled view untouched and returns it as is.
		if (uploaditem != null)
			// type 3 is the "add photo" button
			if (uploaditem.type == 3) {
				// The add cell is inflated anew each time and given no tag, so when recycled it
				// fails the holder check below and a photo cell is inflated in its place.
				view = inflater.inflate(R.layout.pick_photo_item, null);
				ImageView imageview1 = (ImageView) view.findViewById(R.id.ivAdd);
				imageview1.setImageResource(R.drawable.camera);
				imageview1.setOnClickListener(new AddPhotoClickListener(this));
			} else {
				PhotoViewHolder viewholder;
				// A holder is reused only when the recycled view carries a PhotoViewHolder; any
				// other view is replaced by a fresh upload_photo_item.
				if (view != null && view.getTag() != null
						&& (view.getTag() instanceof PhotoViewHolder)) {
					viewholder = (PhotoViewHolder) view.getTag();
				} else {
					viewholder = new PhotoViewHolder(this);
					view = inflater.inflate(R.layout.upload_photo_item, null);
					viewholder.photoView = (ImageView) view.findViewById(R.id.ivPhoto);
					viewholder.progressText = (TextView) view
							.findViewById(R.id.tvUploadState);
					viewholder.maskView = view.findViewById(R.id.filter);
					viewholder.failIcon = (ImageView) view.findViewById(R.id.undo);
					view.setTag(viewholder);
				}
				// Only type 1 items load a picture, read from the file named by source; other
				// types keep whatever image the recycled holder last showed.
				if (uploaditem.type == 1)
					WeShopEvaluationView.getActivity(owner).imageLoader.loadImage(
							WeShopEvaluationView.getActivity(owner),
							(new StringBuilder()).append("").append(
									uploaditem.source).toString(),
							viewholder.photoView, null, 0, 0, null, ImageLoader.FROM_FILE);
				if (uploaditem.progress != 100) {
					viewholder.progressText.setVisibility(View.VISIBLE);
					viewholder.maskView.setVisibility(View.VISIBLE);
					viewholder.progressText.setText((new StringBuilder()).append(
							uploaditem.progress).append("%").toString());
					try {
						// the mask covers the part that is not uploaded yet
						ViewGroup.LayoutParams layoutparams = viewholder.maskView.getLayoutParams();
						// The mask height follows the share still to upload: a 300-pixel photo at
						// 40% gives 300 * 60 / 100 = 180 pixels.
						layoutparams.height = viewholder.photoView.getLayoutParams().height * (100 - uploaditem.progress)
								/ 100;
					} catch (Exception exception) {
						exception.printStackTrace();
					}
				} else {
					viewholder.progressText.setVisibility(View.GONE);
					viewholder.maskView.setVisibility(View.GONE);
				}
				if (uploaditem.failed != 0) {
					viewholder.failIcon.setVisibility(View.VISIBLE);
					viewholder.failIcon.setOnClickListener(new FailedUploadClickListener(this, i));
				} else {
					viewholder.failIcon.setVisibility(View.GONE);
				}
			}
		return view;
	}

	private ArrayList items;
	private LayoutInflater inflater;
	final WeShopEvaluationView owner;
	
}
