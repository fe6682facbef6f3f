/*
 * Hands a saved bundle to CListMapView's shared map view so it can restore its state; the
 * constructor argument is ignored.
 */
package unnamed;

import android.os.Bundle;

import cn.ralrotra.client59.view.CListMapView;

public class CListMapStateRestorer {

	public CListMapStateRestorer (CListMapView mapView){
		
	}
	
	public void restoreState (Bundle bundle){
		CListMapView.getMapView().onRestoreInstanceState(bundle);
	}
	
}
