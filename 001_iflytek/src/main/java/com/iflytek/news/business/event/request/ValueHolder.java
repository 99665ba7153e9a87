/*
 * Pairs a long key with either an object value or an int, set by two factories that leave the
 * other slot null or 0.
 */
package com.iflytek.news.business.event.request;

public final class ValueHolder<T> {
    public long key;
    public T value;
    public int intValue;

    public static <T> ValueHolder<T> of(long key, T value) {
        return new ValueHolder<T>(key, value);
    }

    /**
     * Java picks this overload for a primitive int argument, while an Integer object goes to the
     * generic factory and lands in value.
     */
    public static <T> ValueHolder<T> of(long key, int intValue) {
        return new ValueHolder<T>(key, intValue);
    }

    private ValueHolder(long key, T value) {
        this.key = key;
        this.value = value;
        this.intValue = 0;
    }

    private ValueHolder(long key, int intValue) {
        this.key = key;
        this.value = null;
        this.intValue = intValue;
    }
}
