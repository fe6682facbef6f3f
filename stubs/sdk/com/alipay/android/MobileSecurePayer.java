/*
 * Stand-in for the Alipay mobile payment service (a billing service that cannot be had here): it
 * takes the signed order string and answers, on the caller's handler, in the service's result
 * form "resultStatus={..};memo={..};result={..}". It always answers unpaid (6001, the payment was
 * not made) unless a test has called setPaid(true); then it answers 9000 with the order and
 * success="true", unsigned.
 */
package com.alipay.android;

import android.app.Activity;
import android.os.Handler;

public final class MobileSecurePayer {
	private static volatile boolean paid;

	/**
	 * For tests only: whether the next payments succeed.
	 */
	public static void setPaid(boolean value) {
		paid = value;
	}

	/**
	 * Starts paying the order; the answer comes to callback as message what, its obj the result
	 * string.
	 */
	public boolean pay(String orderInfo, Handler callback, int what, Activity activity) {
		String result = paid ? "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}"
				: "resultStatus={6001};memo={not paid};result={}";
		// This stub answers at once and ignores activity; the real payer binds the Alipay service
		// and answers after payment ends.
		callback.sendMessage(callback.obtainMessage(what, result));
		return true;
	}
}
