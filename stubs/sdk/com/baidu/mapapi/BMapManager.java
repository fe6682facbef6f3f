/*
 * Stand-in for the Baidu map SDK's engine: there is no map service here, so init accepts the key
 * without a check and reports nothing to the listener.
 */
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
	public BMapManager(Context context) {
	}

	public boolean init(String key, MKGeneralListener listener) {
		return true;
	}
}
