/*
 * Stand-in for the Baidu map SDK's map controller: it sets the map view's centre, zoom and clicks;
 * an animation ends at once.
 */
package com.baidu.mapapi.map;

import android.os.Message;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {
	private final MapView mapView;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	public void setZoom(int zoom) {
		mapView.zoom = zoom;
		mapView.refresh();
	}

	public void setCenter(GeoPoint point) {
		mapView.center = point;
		mapView.refresh();
	}

	public void enableClick(boolean enable) {
		mapView.clickable = enable;
	}

	/**
	 * Centres the map on the point, then sends the message, if any.
	 */
	public void animateTo(GeoPoint point, Message done) {
		setCenter(point);
		if (done != null) {
			done.sendToTarget();
		}
	}
}
