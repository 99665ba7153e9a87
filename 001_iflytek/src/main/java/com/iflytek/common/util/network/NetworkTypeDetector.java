/*
 * Maps the active network to a NetworkType: UNKNOWN with no connected network, WIFI when its
 * ConnectivityManager type is 1, and MOBILE for any other type.
 */
package com.iflytek.common.util.network;

import android.content.Context;

/**
 * Tells wifi from mobile data for the active network.
 */
public final class NetworkTypeDetector {

	private final NetworkChecker checker;
	private final OperatorInfo operatorInfo;

	public NetworkTypeDetector(Context context, OperatorInfo operatorInfo) {
		this.checker = new NetworkChecker(context);
		this.operatorInfo = operatorInfo;
	}

	public NetworkType detect() {
		if (!checker.isNetworkAvailable()) {
			return NetworkType.UNKNOWN;
		}
		return checker.getNetworkType() == 1 ? NetworkType.WIFI : NetworkType.MOBILE;
	}
}
