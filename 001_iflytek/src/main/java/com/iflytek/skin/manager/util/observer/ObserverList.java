/*
 * Keeps observers in insertion order. forEach walks a copy taken under the instance lock, so
 * callbacks can add or remove observers, and those changes take effect from the next walk.
 */
package com.iflytek.skin.manager.util.observer;

import java.util.ArrayList;
import java.util.List;

/**
 * 观察者列表，遍历时使用副本，回调中可增删
 */
public class ObserverList<T> {
    private final List<T> observers = new ArrayList<T>();

    public final synchronized void add(T observer) {
        // Nulls and duplicates are skipped.
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public final synchronized void remove(T observer) {
        observers.remove(observer);
    }

    public final void forEach(ObserverCallback<T> callback) {
        List<T> copy;
        synchronized (this) {
            copy = new ArrayList<T>(observers);
        }
        for (T observer : copy) {
            if (callback.apply(observer)) {
                break;
            }
        }
    }
}
