/*
 * Per-item callback for ListenerList.forEach, typed as Object.
 */
package com.iflytek.skin.manager.common.collection;

/**
 * ListenerList遍历时对每个元素的回调；返回true时停止遍历
 */
public interface Filter {
    boolean accept(Object obj);
}
