/*
 * Action whose onResume forwards the resume to the map view from CListMapView.getMapView.
 */
package unnamed;

import cn.ralrotra.client59.view.CListMapView;

public final class MapResumeCallback implements Action
{
    public MapResumeCallback(CListMapView view)
    {
    }

    @Override
    public final void onResume()
    {
        CListMapView.getMapView().onResume();
    }
}
