/*
 * Forwards state saving to the map view, which writes its state into the bundle passed to
 * onSaveState.
 */
package unnamed;

import android.os.Bundle;

import cn.ralrotra.client59.view.CListMapView;

public final class MapSaveStateCallback implements SaveStateCallback
{
    public MapSaveStateCallback(CListMapView view)
    {
    }

    @Override
    public final void onSaveState(Bundle bundle)
    {
        CListMapView.getMapView().onSaveInstanceState(bundle);
    }
}
