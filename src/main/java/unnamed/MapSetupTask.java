/*
 * Sets up the map for a CListMapView. It centers the map on the first data item's location and
 * enables clicks and zoom controls. It builds a marker overlay from all items, refreshes the map,
 * and attaches a popup view that starts hidden.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import cn.ralrotra.client59.R;
import cn.ralrotra.client59.view.CListMapView;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * 地图设置界面布局的输入任务实现线程
 */
public final class MapSetupTask implements Runnable {
	private CListMapView mapView;

	public MapSetupTask(CListMapView mapView)
	{
		this.mapView = mapView;
	}

	@Override
	public final void run() {

		// Latitude and longitude strings are parsed and scaled by 1E06 to integer microdegrees, so
		// "39.9" becomes 39900000. An empty item list or a non-numeric string throws here.
		GeoPoint localGeoPoint = new GeoPoint((int) (Double.parseDouble(((GridCellItem) CListMapView.getData(mapView).items.get(0)).innerItem.location.latitude) * 1E06),
				(int) (Double.parseDouble(((GridCellItem) CListMapView.getData(mapView).items.get(0)).innerItem.location.longitude) * 1E06));
		CListMapView.getMapController(mapView).setZoom(14);
		CListMapView.getMapController(mapView).setCenter(localGeoPoint);
		CListMapView.getMapController(mapView).enableClick(true);
		CListMapView.getMapView().setBuiltInZoomControls(true);
		Drawable localDrawable = this.mapView.getResources().getDrawable(R.drawable.map_marker);
		// The marker gets bounds equal to its intrinsic size, so it has an area to draw in.
		localDrawable.setBounds(0, 0, localDrawable.getIntrinsicWidth(), localDrawable.getIntrinsicHeight());
		// The overlay is built over the whole item list, not just the first item.
		CListMapView.setOverlay(mapView,
				new MapOverlay(mapView, localDrawable, CListMapView.getData(mapView).items, CListMapView.getMapView()));

		// The overlay is attached to the map before its items are added; the refresh then redraws
		// with them.
		CListMapView.getMapView().getOverlays().add(CListMapView.getOverlay(mapView));
		CListMapView.getOverlay(mapView).addItem(CListMapView.getOverlayItems(mapView));
		CListMapView.getMapView().refresh();
		// The popup is inflated with no parent and added to the map with wrap-content size and no
		// geo point.
		CListMapView.setPopupView(CListMapView.getActivity(mapView).getLayoutInflater().inflate(R.layout.location_overlay,
				null));
		CListMapView.getMapView().addView(CListMapView.getPopupView(), new MapView.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
				null, 0));
		// The popup is attached but hidden and takes no space until shown.
		CListMapView.getPopupView().setVisibility(View.GONE);

	}
}
