/*
 * Click handler of the map's location button. It posts a LocationToggleTask to the map view's
 * handler, so the toggle runs there rather than in the click.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client59.view.CListMapView;

/**
 * 处理定位标记被点击时的事件
 */
public final class LocationToggleListener implements View.OnClickListener {
	final CListMapView mapView;

	public LocationToggleListener(CListMapView mapView)
	{
		this.mapView = mapView;
	}

	@Override
	public final void onClick(View v) {
		CListMapView.getHandler(mapView).post(new LocationToggleTask(this));
	}
}
