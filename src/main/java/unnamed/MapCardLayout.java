/*
 * Inflates the map card screen and passes each view to the activity through its static setters,
 * then calls startLoading. MapCardLoader reads these same views back through the matching getters
 * to fill them from the card.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client59.MapCardActivity;
import cn.ralrotra.client59.R;

public final class MapCardLayout extends LinearLayout {

	public MapCardLayout(MapCardActivity activity, Context context) {
		super(context);
		inflate(context, R.layout.mapcard_layout, this);
		MapCardActivity.setMainImage(activity, (ImageView) findViewById(R.id.MapCard_MainImage));
		MapCardActivity.setTitleView(activity, (TextView)   findViewById(R.id.MapCard_Title));
		MapCardActivity.setContactPersonView(activity, (TextView)   findViewById(R.id.MapCard_ContactPerson));
		MapCardActivity.setAddressView(activity, (TextView)   findViewById(R.id.MapCard_Address));
		MapCardActivity.setTelView(activity, (TextView)   findViewById(R.id.MapCard_Tel));
		MapCardActivity.setImagePart(activity, (RelativeLayout) findViewById(R.id.MapCard_ImagePart));
		// Called last, after every setter, so whatever loading begins finds the image, text views
		// and image part already assigned.
		MapCardActivity.startLoading(activity);
	}
}
