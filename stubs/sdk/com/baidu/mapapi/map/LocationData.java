/*
 * Stand-in for the Baidu map SDK's location data: a fix as the location overlay shows it.
 */
package com.baidu.mapapi.map;

public class LocationData {
	public double latitude;
	public double longitude;
	public float accuracy;
	public float direction;
}
