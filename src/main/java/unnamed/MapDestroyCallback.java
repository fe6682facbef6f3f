/*
 * Releases the map on destroy: it stops the view's location client when one exists, then destroys
 * the map view that CListMapView.getMapView returns.
 */
package unnamed;

import cn.ralrotra.client59.view.CListMapView;

public final class MapDestroyCallback implements ShakeCallback
{
    private CListMapView view;

    public MapDestroyCallback(CListMapView view)
    {
    	this.view = view;
    }

    @Override
    public final void onDestroy()
    {
        if (CListMapView.getLocationClient(view) != null)
        	CListMapView.getLocationClient(view).stop();
        CListMapView.getMapView().destroy();
    }
}
