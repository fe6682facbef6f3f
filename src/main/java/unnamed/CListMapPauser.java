/*
 * Pauses the shared map view reached through CListMapView; the constructor argument is ignored.
 */
package unnamed;

import cn.ralrotra.client59.view.CListMapView;

public class CListMapPauser {

	public CListMapPauser(CListMapView clistMapView) {
		
	}
	
	public void pauseMap (){
		CListMapView.getMapView().onPause();
	}
	
}
