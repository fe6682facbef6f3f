/*
 * Stand-in for the NdAnalytics SDK (analytics backend "1"): the session calls the app makes,
 * recording nothing.
 */
package com.nd.analytics;

import android.content.Context;

public final class NdAnalytics {
	public static void onStartSession(Context context) {
	}

	public static void onStopSession(Context context) {
	}
}
