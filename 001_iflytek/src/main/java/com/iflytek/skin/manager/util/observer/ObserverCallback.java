/*
 * Callback that an observer-list walk applies to each observer; true stops the walk.
 */
package com.iflytek.skin.manager.util.observer;

/**
 * ObserverList遍历时对每个观察者的回调；返回true时停止遍历
 */
public interface ObserverCallback<T> {
    boolean apply(T observer);
}
