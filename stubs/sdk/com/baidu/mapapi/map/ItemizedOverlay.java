/*
 * Stand-in for the Baidu map SDK's itemized overlay: its items' marker stands above each item's
 * point, and a tap on a marker goes to onTap with the item's index.
 */
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public class ItemizedOverlay<T extends OverlayItem> extends Overlay {
	private final Drawable marker;
	private final MapView mapView;
	private final List<T> items = new ArrayList<T>();

	public ItemizedOverlay(Drawable marker, MapView mapView) {
		this.marker = marker;
		this.mapView = mapView;
	}

	public void addItem(List<T> added) {
		items.addAll(added);
		mapView.refresh();
	}

	public T getItem(int index) {
		return items.get(index);
	}

	public int size() {
		return items.size();
	}

	protected boolean onTap(int index) {
		return false;
	}

	private Rect bounds(int index, MapView view) {
		int[] at = view.toPixels(items.get(index).getPoint());
		int w = marker.getIntrinsicWidth();
		return new Rect(at[0] - w / 2, at[1] - marker.getIntrinsicHeight(), at[0] + w - w / 2, at[1]);
	}

	@Override
	void draw(Canvas canvas, MapView view) {
		for (int i = 0; i < items.size(); i++) {
			marker.setBounds(bounds(i, view));
			marker.draw(canvas);
		}
	}

	@Override
	boolean tap(float x, float y, MapView view) {
		for (int i = items.size() - 1; i >= 0; i--) {
			if (bounds(i, view).contains((int) x, (int) y)) {
				return onTap(i);
			}
		}
		return false;
	}
}
