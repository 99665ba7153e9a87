/*
 * Thread-safe list of distinct, non-null listeners. add and remove lock on the list, and forEach
 * copies it under the lock, then calls the filter outside it.
 */
package com.iflytek.skin.manager.common.collection;

import java.util.ArrayList;
import java.util.List;

/**
 * 监听者列表，遍历时使用副本，回调中可增删
 */
public class ListenerList<T> {
    private final List<T> items = new ArrayList<T>();

    public final synchronized void add(T item) {
        // Null and items already present (by equals) are ignored, so adding the same listener
        // twice keeps one entry.
        if (item != null && !items.contains(item)) {
            items.add(item);
        }
    }

    public final synchronized void remove(T item) {
        items.remove(item);
    }

    public final void forEach(Filter filter) {
        List<T> copy;
        synchronized (this) {
            copy = new ArrayList<T>(items);
        }
        for (T item : copy) {
            if (filter.accept(item)) {
                break;
            }
        }
    }
}
