/*
 * Hosts a CListMapView as the first child of contentLayout and passes pause and state restore on
 * to it, so that map must be the first child before either runs.
 */
package cn.ralrotra.client59.view;

import android.os.Bundle;

import cn.ralrotra.client59.BaseActivity;
import unnamed.CListMapPauser;
import unnamed.CListMapStateRestorer;

/**
 * The map list as a screen of its own, which the yen build opens: the host screen with the list's
 * map, which pauses and restores with it.
 */
public class CListGMapView extends BaseActivity {
	@Override
	protected void onPause() {
		super.onPause();
		new CListMapPauser(map()).pauseMap();
	}

	@Override
	protected void onRestoreInstanceState(Bundle state) {
		super.onRestoreInstanceState(state);
		new CListMapStateRestorer(map()).restoreState(state);
	}

	private CListMapView map() {
		return (CListMapView) contentLayout.getChildAt(0);
	}
}
