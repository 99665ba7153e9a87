package com.iflytek.common.util;

/**
 * Facts about this build of the app.
 */
public final class AppUtils {

	/** Distribution channel id of this build, the one also reported as "df". */
	private static final String CHANNEL = "57010102";

	private AppUtils() {
	}

	public static String getChannel() {
		return CHANNEL;
	}
}
