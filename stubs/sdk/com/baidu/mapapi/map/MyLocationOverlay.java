/*
 * Stand-in for the Baidu map SDK's my-location overlay: a dot at the last fix that it was given,
 * with the heading drawn while the compass is on.
 */
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MyLocationOverlay extends Overlay {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private LocationData data;
	private boolean compass;

	public MyLocationOverlay(MapView mapView) {
		paint.setColor(0xff1e6fd9);
		paint.setStrokeWidth(3);
	}

	public void setData(LocationData data) {
		this.data = data;
	}

	public void enableCompass() {
		compass = true;
	}

	public void disableCompass() {
		compass = false;
	}

	@Override
	void draw(Canvas canvas, MapView mapView) {
		if (data == null) {
			return;
		}
		int[] at = mapView.toPixels(new GeoPoint((int) (data.latitude * 1e6), (int) (data.longitude * 1e6)));
		canvas.drawCircle(at[0], at[1], 8, paint);
		if (compass) {
			double angle = Math.toRadians(data.direction);
			canvas.drawLine(at[0], at[1], at[0] + (float) (24 * Math.sin(angle)), at[1] - (float) (24 * Math.cos(angle)), paint);
		}
	}
}
