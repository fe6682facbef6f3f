/*
 * Stand-in for the Baidu map SDK's map view: there are no map tiles here, so it is a plain view
 * that keeps its centre, zoom level and overlays. It draws the overlays where a flat projection of
 * the centre and zoom puts their points, places its child views above their points, and hands a
 * tap to the overlays while clicks are enabled.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MapView extends ViewGroup {
	private final MapController controller = new MapController(this);
	private final List<Overlay> overlays = new ArrayList<Overlay>();
	GeoPoint center = new GeoPoint(0, 0);
	int zoom = 12;
	boolean clickable;

	public MapView(Context context) {
		super(context);
		setWillNotDraw(false);
		setBackgroundColor(0xffe8e4d8);
	}

	public MapController getController() {
		return controller;
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public GeoPoint getMapCenter() {
		return center;
	}

	public int getZoomLevel() {
		return zoom;
	}

	/**
	 * There are no zoom controls to show here.
	 */
	public void setBuiltInZoomControls(boolean show) {
	}

	public void refresh() {
		requestLayout();
		invalidate();
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void destroy() {
		overlays.clear();
		removeAllViews();
	}

	public void onSaveInstanceState(Bundle state) {
		state.putIntArray("mapView", new int[] { center.getLatitudeE6(), center.getLongitudeE6(), zoom });
	}

	public void onRestoreInstanceState(Bundle state) {
		int[] saved = state.getIntArray("mapView");
		if (saved != null) {
			center = new GeoPoint(saved[0], saved[1]);
			zoom = saved[2];
			refresh();
		}
	}

	/**
	 * Where the point shows on the view: x and y in pixels, 256 pixels for the whole world at zoom 0.
	 */
	int[] toPixels(GeoPoint point) {
		double scale = 256 * Math.pow(2, zoom) / 360e6;
		return new int[] { getWidth() / 2 + (int) ((point.getLongitudeE6() - center.getLongitudeE6()) * scale),
				getHeight() / 2 - (int) ((point.getLatitudeE6() - center.getLatitudeE6()) * scale) };
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		measureChildren(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			GeoPoint point = ((LayoutParams) child.getLayoutParams()).point;
			int[] at = point == null ? new int[] { child.getMeasuredWidth() / 2, child.getMeasuredHeight() } : toPixels(point);
			// Each child is always centred on its point's x with its bottom edge on the point's y,
			// and its alignment is stored but never read; the map SDK's own layout anchors a child
			// by that alignment instead.
			int left = at[0] - child.getMeasuredWidth() / 2;
			int top = at[1] - child.getMeasuredHeight();
			child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (Overlay overlay : overlays) {
			overlay.draw(canvas, this);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (clickable && event.getAction() == MotionEvent.ACTION_UP) {
			for (int i = overlays.size() - 1; i >= 0; i--) {
				if (overlays.get(i).tap(event.getX(), event.getY(), this)) {
					break;
				}
			}
		}
		return true;
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
		return params instanceof LayoutParams;
	}

	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, null, 0);
	}

	/**
	 * A child's size and the point it stands above; without a point it stands at the top left.
	 */
	public static class LayoutParams extends ViewGroup.LayoutParams {
		public GeoPoint point;
		public int alignment;

		public LayoutParams(int width, int height, GeoPoint point, int alignment) {
			super(width, height);
			this.point = point;
			this.alignment = alignment;
		}
	}
}
