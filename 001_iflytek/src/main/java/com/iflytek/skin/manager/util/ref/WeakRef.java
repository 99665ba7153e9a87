/*
 * Generic subclass of WeakReference that adds only a one-argument constructor.
 */
package com.iflytek.skin.manager.util.ref;

import java.lang.ref.WeakReference;

/**
 * 弱引用持有者：get()在对象被回收后返回null
 */
public class WeakRef<T> extends WeakReference<T> {
    public WeakRef(T referent) {
        super(referent);
    }
}
