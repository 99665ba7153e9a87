package com.iflytek.common.util.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Reads the state of the active network.
 */
public final class NetworkChecker {

	private final Context context;

	public NetworkChecker(Context context) {
		this.context = context;
	}

	private NetworkInfo activeInfo() {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm == null ? null : cm.getActiveNetworkInfo();
	}

	public boolean isNetworkAvailable() {
		NetworkInfo info = activeInfo();
		return info != null && info.isConnected();
	}

	public boolean isAvailable() {
		return isNetworkAvailable();
	}

	/** ConnectivityManager type of the active network (1 is wifi), or -1 without one. */
	public int getNetworkType() {
		NetworkInfo info = activeInfo();
		return info == null ? -1 : info.getType();
	}
}
