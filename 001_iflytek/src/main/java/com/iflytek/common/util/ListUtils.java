/*
 * True when the list is null or has no elements.
 */
package com.iflytek.common.util;

import java.util.List;

public final class ListUtils {

	public static boolean isNullOrEmpty(List list) {
		return null == list || list.isEmpty();
	}
}
