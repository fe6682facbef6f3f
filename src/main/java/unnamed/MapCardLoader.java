/*
 * Fills the map card from the activity's current card. It requests the card image sized to the
 * activity's image width and height, passing the placeholder image, and writes the title, contact
 * person, address and telephone into their views. It then wires the dial view and uses the title
 * as the header. Because it changes views, it has to run on the thread that owns them.
 */
package unnamed;

import cn.ralrotra.client59.MapCardActivity;

public final class MapCardLoader implements Runnable {
	
	final MapCardActivity activity;

	public MapCardLoader(MapCardActivity activity) {
		this.activity	= activity;
	}

	public final void run() {
		activity.imageLoader.load(activity, ApiClient.getImageUrl(activity, MapCardActivity.getCard(activity).image,
				MapCardActivity.getImageWidth(activity), MapCardActivity.getImageHeight(activity)), MapCardActivity.getMainImage(activity), activity.placeholderImage, MapCardActivity.getImageWidth(activity),
				MapCardActivity.getImageHeight(activity), null, 0);
		MapCardActivity.getTitleView(activity).setText(MapCardActivity.getCard(activity).title);
		MapCardActivity.getContactPersonView(activity).setText(MapCardActivity.getCard(activity).contactPerson);
		MapCardActivity.getAddressView(activity).setText(MapCardActivity.getCard(activity).address);
		MapCardActivity.getTelView(activity).setText(MapCardActivity.getCard(activity).tel);
		// The dial listener keeps this loader so it can reach the activity and card when tapped.
		MapCardActivity.getDialView(activity).setOnClickListener(new DialClickListener(this));
		
		activity.setHeaderTitle(MapCardActivity.getCard(activity).title, null);
	}
}
