package com.iflytek.common.log;

import android.os.SystemClock;
import android.util.Log;

/**
 * This class is used to calculate a relative time after it marks the start
 * point, and print out with a log. This may be useful when you debug.
 * 
 */
public final class TimingLog {
	/**
	 * One start point is shared by all callers, so any markStart() call resets it for everyone.
	 */
	private static long	startTime	= 0;

	/**
	 * Records the start time point of timing.
	 */
	public static void markStart() {
		startTime = SystemClock.elapsedRealtime();
	}

	private static String formatMsg(String msg) {
		// The delta is in milliseconds of elapsedRealtime. Marking at 10000 and logging at 10250
		// gives "msg T:250". Without a markStart() call, T is the time since boot.
		return msg + " T:" + (SystemClock.elapsedRealtime() - startTime);
	}

	/**
	 * Prints a debug log with relative time. The markStart() must be invoked before calling this function.
	 * 
	 * @param tag
	 * @param msg
	 */
	public static void debug(String tag, String msg) {
		// Gated by the NewsLog flag, but the tag is used without the "News_" prefix.
		if (NewsLog.enabled) {
			Log.d(tag, formatMsg(msg));
		}
	}

	/**
	 * Prints a info log with relative time. The markStart() must be invoked before calling this function.
	 * 
	 * @param tag
	 * @param msg
	 */
	public static void info(String tag, String msg) {
		if (NewsLog.enabled) {
			Log.i(tag, formatMsg(msg));
		}
	}
}
