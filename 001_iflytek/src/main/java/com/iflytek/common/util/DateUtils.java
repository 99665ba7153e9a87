/*
 * Converts between epoch milliseconds and text in the default time zone. parseTime and formatTime
 * share the pattern yyyy-MM-dd HH:mm:ss and a locale from getPreferredLocale, while
 * formatWithPattern takes any pattern.
 */
package com.iflytek.common.util;

import com.iflytek.common.log.NewsLog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {
	
	public static long parseTime(String timeStr) {
		// Returns 0 for null or for text that does not parse.
		long time = 0;
		if (timeStr != null) {
			try {
				SimpleDateFormat sdf = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss", getPreferredLocale());
				Date date = sdf.parse(timeStr);
				time = date.getTime();
			} catch (Exception e) {
			}
		}
		return time;
	}

	public static String formatTime(long timeMills) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
				getPreferredLocale());
		return sdf.format(timeMills);
	}
	
	/**
	 * select the preferred from the local available list
	 * 
	 * @return
	 */
	public static Locale getPreferredLocale() {
		int i = 0;
		Locale def = Locale.getDefault();
		try {
			Locale[] locales = Locale.getAvailableLocales();
			if (null != locales && locales.length > 0) {
				// The first available locale equal to CHINA, TAIWAN, US or UK wins by list order,
				// not by the order tested here; if none matches, the default locale is returned.
				for (i = 0; i < locales.length; ++i) {
					if (locales[i].equals(Locale.CHINA)
							|| locales[i].equals(Locale.TAIWAN)) {
						return locales[i];
					}
					if (locales[i].equals(Locale.US)
							|| locales[i].equals(Locale.UK)) {
						return locales[i];
					}
				}
			}
		} catch (Exception e) {
			NewsLog.warn("DateTimeUtil", "", e);
		}

		return def;
	}
	
	/**
	 * 根据格式转化时间
	 * 
	 * @param patternType
	 *            转化格式的类型
	 * @param date
	 *            获得的时间原始
	 * @return 返回格式化的时间
	 */
	public static String formatWithPattern(String patternType, long date) {
		String showDate = null;
		SimpleDateFormat sdf = null;
		Date releseDate = new Date(date);
		try {
			// An invalid pattern throws here, and the method then returns null.
			sdf = new SimpleDateFormat(patternType, Locale.CHINESE);
			showDate = sdf.format(releseDate);
		} catch (Exception e) {
			NewsLog.warn("DateTimeUtil", "getBaseFormatOutput()", e);
		}
		return showDate;
	}
}
