/*
 * Null-safe check: null and zero-length strings both count as empty.
 */
package com.iflytek.skin.manager.common.util;

public final class StringUtils {
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
