/*
 * Stand-in for the Baidu location SDK's fix: latitude and longitude in decimal degrees, the
 * radius of its accuracy in metres and the heading.
 */
package com.baidu.location;

public class BDLocation {
	private final double latitude;
	private final double longitude;
	private final float radius;

	public BDLocation(double latitude, double longitude, float radius) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.radius = radius;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public float getRadius() {
		return radius;
	}

	/**
	 * The heading in degrees; a fix from the setting has none.
	 */
	public float getDerect() {
		// Always 0 in this stub; the real BDLocation returns the heading reported with the fix.
		return 0;
	}
}
