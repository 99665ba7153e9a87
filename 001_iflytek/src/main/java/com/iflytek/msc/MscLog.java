/*
 * Collects speech log entries as dash-separated strings and keeps only the two most recent
 * finished entries in a ring. startLog closes any open entry and begins a new one, appendLog adds
 * pieces to it, endLog stores it, and toLogString joins the stored entries and then clears all
 * state. Every method is static synchronized, so the shared buffer, list and index change
 * together.
 */
package com.iflytek.msc;

import com.iflytek.common.log.NewsLog;

import java.util.ArrayList;

public class MscLog {
	private static final String TAG = "MscLog";

	/**
	 * Ring capacity; once two entries are held, each new entry overwrites the oldest.
	 */
	private static final int MAX_CNT = 2;

	private static ArrayList<String> mLogs;

	/**
	 * Slot the next overwrite goes to, used only after the list is full.
	 */
	private static int mOldestIndex = 0;

	/**
	 * Entry being built; null when no entry is open.
	 */
	private static StringBuffer mLog;

	public static synchronized ArrayList<String> getLogs() {
		return mLogs;
	}

	private synchronized static void addLog(String log) {
		if (null == mLogs)
			mLogs = new ArrayList<String>();

		int size = mLogs.size();
		if (size < MAX_CNT) {
			mLogs.add(log);
		} else {
			// Example: with A,B stored and index 0, adding C gives C,B and index 1; adding D gives
			// C,D and the index wraps to 0.
			mLogs.set(mOldestIndex, log);
			if (++mOldestIndex >= MAX_CNT) {
				mOldestIndex = 0;
			}
		}
	}

	public synchronized static void reset() {
		mOldestIndex = 0;
		mLogs = null;
		mLog = null;
	}

	/**
	 * A null str is ignored and leaves any open entry as it is.
	 */
	public synchronized static void startLog(String str) {
		if (null != str) {
			if (null != mLog) {
				addLog(mLog.toString());
				mLog = null;
			}

			mLog = new StringBuffer();
			mLog.append(str);
			mLog.append("-");
		}
	}

	public synchronized static void appendLog(String str) {
		if (null != str) {
			// appendLog without startLog opens an entry that has no prefix.
			if (null == mLog)
				mLog = new StringBuffer();

			mLog.append(str);
			mLog.append("-");
			if (NewsLog.isEnabled())
				NewsLog.debug(TAG, "Speech Log = " + str);
		}
	}

	public synchronized static void endLog() {
		if (null != mLog) {
			addLog(mLog.toString());
			mLog = null;
		}
	}

	public synchronized static String toLogString() {

		if (NewsLog.isEnabled())
			NewsLog.debug(TAG, "mLogs.size() = " + (null == mLogs ? 0 : mLogs.size()));

		if (null == mLogs || mLogs.isEmpty())
			return null;
		else {
			StringBuffer tempLogs = new StringBuffer();
			for (String str : mLogs)
				tempLogs.append(str);

			// Reading clears everything, so a second call returns null until another entry is
			// ended.
			reset();

			return tempLogs.toString();
		}
	}
}
