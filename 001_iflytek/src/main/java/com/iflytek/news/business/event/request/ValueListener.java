/*
 * Receives a long key with either an object value or an int value.
 */
package com.iflytek.news.business.event.request;

public interface ValueListener<T> {
    void onValue(long key, T value);

    void onValue(long key, int intValue);
}
