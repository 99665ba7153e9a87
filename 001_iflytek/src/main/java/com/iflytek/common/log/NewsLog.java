package com.iflytek.common.log;

import android.util.Log;

/**
 * 
 * NewsLog. Add "News_" before any tag as a unique prefix.
 * 
 */
public final class NewsLog
{
	/**
	 * Off by default, so every method below is a no-op returning 0 until setEnabled(true). Kept
	 * protected so TimingLog can read the flag directly.
	 */
	protected static boolean	enabled	= false;

	/**
	 * Sets whether the log functions work properly or not.
	 * 
	 * @param enable
	 */
	public static void setEnabled(boolean enable)
	{
		enabled = enable;
	}

	/**
	 * Gets If NewsLog is enabled.
	 * 
	 * @return
	 */
	public static boolean isEnabled()
	{
		return enabled;
	}

	/*
	 * Send a VERBOSE log message
	 * 
	 * @param tag Used to identify the source of a log message.
	 * 
	 * @param msg The message you would like logged.
	 */
	public static int verbose(String tag, String msg)
	{
		// The tag gets the "News_" prefix; for example, tag "Net" is logged as "News_Net". The
		// return value is Log's result when enabled and 0 otherwise.
		if (enabled)
		{
			return Log.v("News_" + tag, msg);
		}
		return 0;
	}

	/*
	 * Send a DEBUG log message
	 * 
	 * @param tag Used to identify the source of a log message.
	 * 
	 * @param msg The message you would like logged.
	 */
	public static int debug(String tag, String msg)
	{
		if (enabled)
		{
			return Log.d("News_" + tag, msg);
		}
		return 0;
	}

	/*
	 * Send a DEBUG log message and log the exception.
	 * 
	 * @param tag Used to identify the source of a log message.
	 * 
	 * @param msg The message you would like logged.
	 * 
	 * @param tr An exception to log
	 */
	public static int debug(String tag, String msg, Throwable tr)
	{
		if (enabled)
		{
			return Log.d("News_" + tag, msg, tr);
		}
		return 0;
	}

	/*
	 * Send an INFO log message.
	 * 
	 * @param tag Used to identify the source of a log message.
	 * 
	 * @param msg The message you would like logged.
	 */
	public static int info(String tag, String msg)
	{
		if (enabled)
		{
			return Log.i("News_" + tag, msg);
		}
		return 0;
	}

	/*
	 * Send a INFO log message and log the exception.
	 * 
	 * @param tag Used to identify the source of a log message.
	 * 
	 * @param msg The message you would like logged.
	 * 
	 * @param tr An exception to log
	 */
	public static int info(String tag, String msg, Throwable tr)
	{
		if (enabled)
		{
			return Log.i("News_" + tag, msg, tr);
		}
		return 0;
	}

	/*
	 * Send a WARN log message
	 * 
	 * @param tag Used to identify the source of a log message.
	 * 
	 * @param msg The message you would like logged.
	 */
	public static int warn(String tag, String msg)
	{
		if (enabled)
		{
			return Log.w("News_" + tag, msg);
		}
		return 0;
	}

	/*
	 * Send a WARN log message and log the exception.
	 * 
	 * @param tag Used to identify the source of a log message.
	 * 
	 * @param msg The message you would like logged.
	 * 
	 * @param tr An exception to log
	 */
	public static int warn(String tag, String msg, Throwable tr)
	{
		if (enabled)
		{
			return Log.w("News_" + tag, msg, tr);
		}
		return 0;
	}

	/*
	 * Send an ERROR log message
	 * 
	 * @param tag Used to identify the source of a log message.
	 * 
	 * @param msg The message you would like logged.
	 */
	public static int error(String tag, String msg)
	{
		if (enabled)
		{
			return Log.e("News_" + tag, msg);
		}
		return 0;
	}

	/*
	 * Send a ERROR log message and log the exception.
	 * 
	 * @param tag Used to identify the source of a log message.
	 * 
	 * @param msg The message you would like logged.
	 * 
	 * @param tr An exception to log
	 */
	public static int error(String tag, String msg, Throwable tr)
	{
		if (enabled)
		{
			return Log.e("News_" + tag, msg, tr);
		}
		return 0;
	}

	public static boolean isDebugEnabled()
	{
		return enabled;
	}

	public static int verbose(String tag, String msg, Throwable tr)
	{
		if (enabled)
		{
			return Log.v("News_" + tag, msg, tr);
		}
		return 0;
	}

	public static int logException(String tag, String msg, Throwable tr)
	{
		return error(tag, msg, tr);
	}
}
