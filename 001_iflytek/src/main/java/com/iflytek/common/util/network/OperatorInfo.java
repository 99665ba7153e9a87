/*
 * Reads the network operator's display name from TelephonyManager on each call. Returns null when
 * the telephony service is unavailable.
 */
package com.iflytek.common.util.network;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * The mobile operator the device uses.
 */
public final class OperatorInfo {

	private final Context context;

	public OperatorInfo(Context context) {
		this.context = context;
	}

	public String getOperatorName() {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return tm == null ? null : tm.getNetworkOperatorName();
	}
}
