/*
 * Hosts a place card whose layout and loading live in other classes. onCreate adds MapCardLayout
 * to the content, and startLoading runs MapCardLoadTask on a new thread. The static getters and
 * setters let those classes read and fill the card and its views, which stay null until they are
 * set.
 */
package cn.ralrotra.client59;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.MapCard;
import unnamed.MapCardLayout;
import unnamed.MapCardLoadTask;

/**
 * A place's card, for the action that opened it: its picture, name, contact person, address and
 * phone, loaded from the server; the dial button calls the phone.
 */
public class MapCardActivity extends BaseActivity {
	/**
	 * The picture shown until the card's own arrives.
	 */
	public Bitmap placeholderImage;
	private ImageView mainImage;
	private TextView titleView;
	private TextView contactPersonView;
	private TextView addressView;
	private TextView telView;
	private RelativeLayout imagePart;
	private MapCard card;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The same bitmap object as defaultImage, decoded once by BaseActivity.
		placeholderImage = defaultImage;
		contentLayout.addView(new MapCardLayout(this, this));
	}

	/**
	 * Each call starts a thread of its own, which this class does not keep. Views belong to the UI
	 * thread, so results have to be posted back there before they are shown.
	 */
	public static void startLoading(MapCardActivity activity) {
		new Thread(new MapCardLoadTask(activity)).start();
	}

	/**
	 * Null until setCard is called.
	 */
	public static MapCard getCard(MapCardActivity activity) {
		return activity.card;
	}

	public static void setCard(MapCardActivity activity, MapCard card) {
		activity.card = card;
	}

	/**
	 * The sizes that BaseActivity derived from the screen width, for example 1080 by 810.
	 */
	public static int getImageWidth(MapCardActivity activity) {
		return activity.imageWidth;
	}

	public static int getImageHeight(MapCardActivity activity) {
		return activity.imageHeight;
	}

	/**
	 * Looked up by id on every call rather than kept in a field.
	 */
	public static View getDialView(MapCardActivity activity) {
		return activity.findViewById(R.id.MapCard_Dial);
	}

	public static ImageView getMainImage(MapCardActivity activity) {
		return activity.mainImage;
	}

	public static void setMainImage(MapCardActivity activity, ImageView view) {
		activity.mainImage = view;
	}

	public static TextView getTitleView(MapCardActivity activity) {
		return activity.titleView;
	}

	public static void setTitleView(MapCardActivity activity, TextView view) {
		activity.titleView = view;
	}

	public static TextView getContactPersonView(MapCardActivity activity) {
		return activity.contactPersonView;
	}

	public static void setContactPersonView(MapCardActivity activity, TextView view) {
		activity.contactPersonView = view;
	}

	public static TextView getAddressView(MapCardActivity activity) {
		return activity.addressView;
	}

	public static void setAddressView(MapCardActivity activity, TextView view) {
		activity.addressView = view;
	}

	public static TextView getTelView(MapCardActivity activity) {
		return activity.telView;
	}

	public static void setTelView(MapCardActivity activity, TextView view) {
		activity.telView = view;
	}

	public static void setImagePart(MapCardActivity activity, RelativeLayout view) {
		activity.imagePart = view;
	}
}
