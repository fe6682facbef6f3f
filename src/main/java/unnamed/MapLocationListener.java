/*
 * Receives location fixes and moves the map to them. Each non-null fix is copied into the view's
 * location data and pushed to the location overlay, and the map is refreshed. The map controller
 * then animates to the point, carrying message 1 from the view's handler.
 */
package unnamed;

import android.os.Message;

import cn.ralrotra.client59.view.CListMapView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapLocationListener
        implements BDLocationListener
{
    private CListMapView view;

    public MapLocationListener(CListMapView view)
    {
        this.view = view;
    }

    public final void onReceiveLocation(BDLocation location)
    {
        // A null location is ignored, leaving the previous data, overlay and map position as they
        // were.
        if (location != null)
        {
            CListMapView.getLocationData(view).latitude = location.getLatitude();
            CListMapView.getLocationData(view).longitude = location.getLongitude();
            CListMapView.getLocationData(view).accuracy = location.getRadius();
            CListMapView.getLocationData(view).direction = location.getDerect();
            CListMapView.getLocationOverlay(view).setData(CListMapView.getLocationData(view));
            CListMapView.getMapView().refresh();
            // Coordinates are passed to GeoPoint in microdegrees
            GeoPoint pt = new GeoPoint((int)(CListMapView.getLocationData(view).latitude * 1E+006D), (int)(CListMapView.getLocationData(view).longitude * 1E+006D));
            Message msg = CListMapView.getHandler(view).obtainMessage(1);
            CListMapView.getMapController(view).animateTo(pt, msg);
        }
    }

	@Override
	public void onReceivePoi(BDLocation location) {
		
	}
}
