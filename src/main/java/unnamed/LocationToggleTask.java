/*
 * Switches location tracking on or off for a CListMapView.
 */
package unnamed;

import cn.ralrotra.client59.R;
import cn.ralrotra.client59.view.CListMapView;

/**
 * 切换定位功能的控制线程处理类
 */
final class LocationToggleTask implements Runnable {
	private LocationToggleListener owner;

	LocationToggleTask(LocationToggleListener listener)
	{
		this.owner = listener;
	}

	@Override
	public final void run() {
		// The locating flag is flipped first; the branches below follow the new value.
		CListMapView.setLocating(owner.mapView, !CListMapView.isLocating(owner.mapView));
		if (CListMapView.isLocating(owner.mapView)) {
			// The client is started only if it is stopped, so repeated toggles do not start it
			// twice.
			if (!CListMapView.getLocationClient(owner.mapView).isStarted())
				CListMapView.getLocationClient(owner.mapView).start();
			// Preparation runs before the location request.
			CListMapView.prepareLocation(owner.mapView);
			CListMapView.getLocationClient(owner.mapView).requestLocation();
			CListMapView.getLocationOverlay(owner.mapView).enableCompass();
			// The button background mirrors the state: location_on here, location_off below.
			CListMapView.getLocationButton(owner.mapView).setBackgroundResource(R.drawable.location_on);
		} else {
			// The client is stopped only if it was started.
			if (CListMapView.getLocationClient(owner.mapView).isStarted())
				CListMapView.getLocationClient(owner.mapView).stop();
			CListMapView.getLocationOverlay(owner.mapView).disableCompass();
			CListMapView.getLocationButton(owner.mapView).setBackgroundResource(R.drawable.location_off);
		}
	}
}
