/*
 * A static facade in which each method forwards to one NewsLog call and returns its int unchanged.
 * debug, d and log all go to NewsLog.debug. isEnabled and isDebugEnabled both report the single
 * NewsLog switch, so there is no separate debug level to turn on.
 */
package com.iflytek.common.util;

import com.iflytek.common.log.NewsLog;

/**
 * Logging entry used across the app; writes through {@link NewsLog} and follows its switch.
 */
public final class Logger {

	private Logger() {
	}

	public static boolean isEnabled() {
		return NewsLog.isEnabled();
	}

	public static boolean isDebugEnabled() {
		return NewsLog.isEnabled();
	}

	public static int debug(String tag, String msg) {
		return NewsLog.debug(tag, msg);
	}

	public static int debug(String tag, String msg, Throwable tr) {
		return NewsLog.debug(tag, msg, tr);
	}

	public static int d(String tag, String msg) {
		return NewsLog.debug(tag, msg);
	}

	public static int log(String tag, String msg) {
		return NewsLog.debug(tag, msg);
	}

	/**
	 * Logs at error level with the throwable attached, the same as error(tag, msg, tr).
	 */
	public static int logException(String tag, String msg, Throwable tr) {
		return NewsLog.error(tag, msg, tr);
	}

	public static int info(String tag, String msg) {
		return NewsLog.info(tag, msg);
	}

	public static int info(String tag, String msg, Throwable tr) {
		return NewsLog.info(tag, msg, tr);
	}

	public static int warn(String tag, String msg) {
		return NewsLog.warn(tag, msg);
	}

	public static int warn(String tag, String msg, Throwable tr) {
		return NewsLog.warn(tag, msg, tr);
	}

	public static int error(String tag, String msg) {
		return NewsLog.error(tag, msg);
	}

	public static int error(String tag, String msg, Throwable tr) {
		return NewsLog.error(tag, msg, tr);
	}
}
