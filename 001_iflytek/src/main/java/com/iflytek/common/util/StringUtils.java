/*
 * Static helpers that accept null. Null counts as empty, equals only null, or passes through
 * unchanged, and toInt falls back to a default instead of throwing.
 */
package com.iflytek.common.util;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * String and small collection helpers.
 */
public final class StringUtils {

	private StringUtils() {
	}

	public static boolean isEmpty(CharSequence s) {
		return s == null || s.length() == 0;
	}

	public static boolean isEmpty(Collection<?> list) {
		return list == null || list.isEmpty();
	}

	public static String nullToEmpty(String s) {
		return s == null ? "" : s;
	}

	public static boolean isEqual(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}

	/**
	 * Returns null for null input. An unknown charset name falls back to the platform default
	 * encoding.
	 */
	public static byte[] getBytes(String s, String charset) {
		if (s == null) {
			return null;
		}
		try {
			return s.getBytes(charset);
		} catch (UnsupportedEncodingException e) {
			return s.getBytes();
		}
	}

	public static String trim(String s) {
		return s == null ? null : s.trim();
	}

	/**
	 * Null input throws NullPointerException at trim, and that is caught like a parse failure.
	 * toInt(null, 5) gives 5, toInt(" 12 ", 5) gives 12 and toInt("12.5", 5) gives 5.
	 */
	public static int toInt(String s, int dft) {
		try {
			return Integer.parseInt(s.trim());
		} catch (RuntimeException e) {
			return dft;
		}
	}

	public static int toIntOrDefault(String s, int dft) {
		return toInt(s, dft);
	}

	public static boolean isEmptyList(Collection<?> list) {
		return list == null || list.isEmpty();
	}

	@SafeVarargs
	public static <T> List<T> asList(T... values) {
		// Copies into an ArrayList, so unlike Arrays.asList the result can grow and shrink.
		return new ArrayList<T>(Arrays.asList(values));
	}
}
