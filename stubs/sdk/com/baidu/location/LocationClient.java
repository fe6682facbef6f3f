/*
 * Stand-in for the Baidu location SDK's client: there is no positioning here, so while started it
 * answers each request, on the main thread, with the fix that a setting gives: the system property
 * baidu.location.fix, "latitude,longitude,radius" in decimal degrees and metres (a point in
 * Shanghai when unset).
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient implements Runnable {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	/**
	 * The option is stored but never read here; the real client applies it to its positioning.
	 */
	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		started = true;
	}

	public void stop() {
		started = false;
		handler.removeCallbacks(this);
	}

	public boolean isStarted() {
		return started;
	}

	/**
	 * 0 when a fix will be reported, 1 when the client is not started.
	 */
	public int requestLocation() {
		if (!started) {
			return 1;
		}
		handler.post(this);
		return 0;
	}

	@Override
	public void run() {
		String[] fix = System.getProperty("baidu.location.fix", "31.2304,121.4737,30").split(",");
		BDLocation location = new BDLocation(Double.parseDouble(fix[0]), Double.parseDouble(fix[1]), Float.parseFloat(fix[2]));
		for (BDLocationListener listener : listeners) {
			listener.onReceiveLocation(location);
		}
	}
}
