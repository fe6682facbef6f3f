/*
 * Stand-in for the Baidu map SDK's overlay: something the map view draws over the map and offers
 * taps to.
 */
package com.baidu.mapapi.map;

import android.graphics.Canvas;

public abstract class Overlay {
	void draw(Canvas canvas, MapView mapView) {
	}

	/**
	 * Whether the overlay took the tap at x, y.
	 */
	boolean tap(float x, float y, MapView mapView) {
		return false;
	}
}
