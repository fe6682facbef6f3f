/*
 * Places a list's items on a map as markers, with a location overlay and a location button, all
 * built in init. init then posts MapSetupTask to the handler, which finishes setup after init
 * returns. The map view and popup view are static, so building another CListMapView replaces them
 * for every holder of the old one. init also points the activity's resume, save-state and destroy
 * callbacks at this view. Location fixes go to MapLocationListener, and the locating flag and
 * location client are shared with the toggle listener through the static accessors.
 */
package cn.ralrotra.client59.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.R;
import unnamed.GridCellItem;
import unnamed.ListInfo;
import unnamed.LocationToggleListener;
import unnamed.MapDestroyCallback;
import unnamed.MapLocationListener;
import unnamed.MapOverlay;
import unnamed.MapResumeCallback;
import unnamed.MapSaveStateCallback;
import unnamed.MapSetupTask;

/**
 * A list of places on the map: a marker for each, the map centred on the first; a tapped marker
 * shows the place's name above it, which opens the place. A button follows my location. There is
 * one map at a time.
 */
public final class CListMapView extends RelativeLayout {
	/**
	 * Static: the map of the last init, which getMapView and getMapController return whatever
	 * instance is passed.
	 */
	private static MapView mapView;
	/**
	 * Static as well; null until setPopupView runs.
	 */
	private static View popupView;
	private BaseActivity activity;
	private ListInfo data;
	/**
	 * Bound to the looper of the thread that creates the view; init posts MapSetupTask to it.
	 */
	private final Handler handler = new Handler();
	private Button locationButton;
	private LocationClient locationClient;
	private final LocationData locationData = new LocationData();
	private MyLocationOverlay locationOverlay;
	private MapOverlay overlay;
	private boolean locating;

	public CListMapView(Context context) {
		super(context);
	}

	public void init(BaseActivity activity, ListInfo info) {
		this.activity = activity;
		data = info;
		mapView = new MapView(activity);
		addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// Added before any other overlay this view adds, so it is the first overlay of this map.
		locationOverlay = new MyLocationOverlay(mapView);
		mapView.getOverlays().add(locationOverlay);
		locationClient = new LocationClient(activity);
		locationClient.registerLocationListener(new MapLocationListener(this));
		locationButton = new Button(activity);
		locationButton.setText(R.string.map_locate);
		// Starts with the location_off background, matching locating starting false.
		locationButton.setBackgroundResource(R.drawable.location_off);
		locationButton.setOnClickListener(new LocationToggleListener(this));
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The button sits in the bottom right corner over the map.
		params.addRule(ALIGN_PARENT_RIGHT);
		params.addRule(ALIGN_PARENT_BOTTOM);
		addView(locationButton, params);
		activity.resumeAction = new MapResumeCallback(this);
		activity.saveStateCallback = new MapSaveStateCallback(this);
		activity.destroyCallback = new MapDestroyCallback(this);
		// Posted rather than run, so the rest of setup waits until init and the code that called
		// it have returned.
		handler.post(new MapSetupTask(this));
	}

	public static MapView getMapView() {
		return mapView;
	}

	public static View getPopupView() {
		return popupView;
	}

	public static void setPopupView(View view) {
		popupView = view;
	}

	public static Activity getActivity(CListMapView view) {
		return view.activity;
	}

	public static ListInfo getData(CListMapView view) {
		return view.data;
	}

	public static Handler getHandler(CListMapView view) {
		return view.handler;
	}

	public static View getLocationButton(CListMapView view) {
		return view.locationButton;
	}

	public static LocationClient getLocationClient(CListMapView view) {
		return view.locationClient;
	}

	public static LocationData getLocationData(CListMapView view) {
		return view.locationData;
	}

	public static MyLocationOverlay getLocationOverlay(CListMapView view) {
		return view.locationOverlay;
	}

	/**
	 * Comes from the static map, not from the view passed in.
	 */
	public static MapController getMapController(CListMapView view) {
		return mapView.getController();
	}

	public static MapOverlay getOverlay(CListMapView view) {
		return view.overlay;
	}

	public static void setOverlay(CListMapView view, MapOverlay overlay) {
		view.overlay = overlay;
	}

	/**
	 * A marker for each place, at its location, with its name.
	 */
	public static List<OverlayItem> getOverlayItems(CListMapView view) {
		List<OverlayItem> markers = new ArrayList<OverlayItem>();
		// Each item is cast to GridCellItem, and its latitude and longitude strings are parsed and
		// scaled to millionths of a degree, so 31.5 becomes 31500000. A null or unparsable string
		// throws.
		for (Object item : view.data.items) {
			GridCellItem place = (GridCellItem) item;
			markers.add(new OverlayItem(new GeoPoint((int) (Double.parseDouble(place.innerItem.location.latitude) * 1E06),
					(int) (Double.parseDouble(place.innerItem.location.longitude) * 1E06)), place.title, place.content));
		}
		return markers;
	}

	public static boolean isLocating(CListMapView view) {
		return view.locating;
	}

	public static void setLocating(CListMapView view, boolean locating) {
		view.locating = locating;
	}

	/**
	 * Fixes by GPS too, in the map's coordinates.
	 */
	public static void prepareLocation(CListMapView view) {
		LocationClientOption option = new LocationClientOption();
		// GPS is turned on and the coordinate type named here is set; setLocOption applies both to
		// this view's client.
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		view.locationClient.setLocOption(option);
	}
}
