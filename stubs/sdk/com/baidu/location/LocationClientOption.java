/*
 * Stand-in for the Baidu location SDK's client options: whether GPS is used and the coordinate
 * system of the fixes. The stand-in client has one fix only, so it keeps them and nothing more.
 */
package com.baidu.location;

public class LocationClientOption {
	boolean openGps;
	String coorType = "gcj02";

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}

	public void setCoorType(String coorType) {
		this.coorType = coorType;
	}
}
