/*
 * Registers itself for accelerometer events at the UI rate and compares each event's acceleration,
 * minus gravity, with the threshold. On a shake it calls ShakeStopListener, runs ShakeEffect on
 * the view and posts itself to the view's handler; run() then hands over to CShakeHolder.
 * onDestroy removes that pending post before it unregisters.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import cn.ralrotra.client59.view.CShakeView;

/**
 * Watches the accelerometer for a shake: a jolt past the threshold stops the watching (one shake,
 * one draw), shakes the view, and the watching starts again a second later. The host's destroy
 * ends it.
 */
public final class ShakeDetector implements SensorEventListener, Runnable, ShakeCallback {
	/**
	 * How far past gravity the acceleration must go, in m/s².
	 */
	private static final float THRESHOLD = 8;
	private final CShakeView view;
	private final SensorManager sensorManager;

	public ShakeDetector(CShakeView view) {
		this.view = view;
		// The sensor service is taken once, from the view's activity, when the detector is made.
		sensorManager = (SensorManager) CShakeView.getActivity(view).getSystemService(Context.SENSOR_SERVICE);
	}

	public void start() {
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
	}

	public void stop() {
		sensorManager.unregisterListener(this);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float[] a = event.values;
		// A device at rest reads about 9.81 m/s², which gives about 0. A reading of 18.5 gives
		// about 8.69, which is past 8 and so counts as a shake.
		if (Math.sqrt(a[0] * a[0] + a[1] * a[1] + a[2] * a[2]) - SensorManager.GRAVITY_EARTH > THRESHOLD) {
			new ShakeStopListener(view).onShake();
			new ShakeEffect(view).shake();
			// The delay is in milliseconds, and the Runnable posted is this detector itself.
			CShakeView.getHandler(view).postDelayed(this, 1000);
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	/**
	 * Watches again after a shake.
	 */
	@Override
	public void run() {
		new CShakeHolder(view).startShake();
	}

	@Override
	public void onDestroy() {
		// Removes only this detector's pending post, so no restart fires after the host is gone;
		// other posts on the handler stay.
		CShakeView.getHandler(view).removeCallbacks(this);
		stop();
	}
}
