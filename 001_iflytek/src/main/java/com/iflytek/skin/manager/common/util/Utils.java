/*
 * Null-safe emptiness checks for arrays and collections: null, zero-length and empty all count as
 * empty.
 */
package com.iflytek.skin.manager.common.util;

import java.util.Collection;

public final class Utils {
    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
