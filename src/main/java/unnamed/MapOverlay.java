/*
 * A Baidu map overlay whose item indexes match the items list, so a tap at index i reads the
 * OverlayItem and the GridCellItem at the same i. On a tap, the one shared popup view gets the
 * item's title and a click listener for that cell, is moved to the item's point and is shown.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;

import java.util.ArrayList;

import cn.ralrotra.client59.view.CListMapView;

/**
 * The places' markers: a tapped one shows the popup above it with the place's name, and a tap on
 * the popup opens the place's default action.
 */
public final class MapOverlay extends ItemizedOverlay<OverlayItem> {
	private final CListMapView view;
	private final ArrayList items;

	public MapOverlay(CListMapView view, Drawable marker, ArrayList items, MapView mapView) {
		super(marker, mapView);
		this.view = view;
		this.items = items;
	}

	@Override
	protected boolean onTap(int index) {
		// The popup is a single static view of CListMapView, so each tap overwrites the text,
		// listener and position left by the tap before.
		TextView popup = (TextView) CListMapView.getPopupView();
		popup.setText(getItem(index).getTitle());
		popup.setOnClickListener(new CellClickListener(CListMapView.getActivity(view), (GridCellItem) items.get(index)));
		CListMapView.getMapView().updateViewLayout(popup, new MapView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, getItem(index).getPoint(), 0));
		popup.setVisibility(View.VISIBLE);
		// Returning true marks the tap as handled by this overlay.
		return true;
	}
}
