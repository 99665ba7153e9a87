/*
 * Holds one process-wide scale factor behind a singleton. setScale checks the new value, stores
 * it, tells each registered listener and then the caller's callback. The volatile field lets
 * getScale read it from any thread.
 */
package com.iflytek.scale.core;

import com.iflytek.scale.ScaleCallback;
import com.iflytek.scale.ScaleController;
import com.iflytek.skin.manager.util.observer.ObserverCallback;
import com.iflytek.skin.manager.util.observer.ObserverList;

/**
 * 保存进程内的缩放比例，比例变化时通知注册的监听者
 */
public final class ScaleManager implements ScaleController {
    private static final ScaleManager INSTANCE = new ScaleManager();
    private final ObserverList<ScaleCallback> listeners = new ObserverList<ScaleCallback>();
    private volatile float scale = 1.0f;

    private ScaleManager() {
    }

    public static ScaleController getController() {
        return INSTANCE;
    }

    public static void register(ScaleCallback listener) {
        INSTANCE.listeners.add(listener);
    }

    public static void unregister(ScaleCallback listener) {
        INSTANCE.listeners.remove(listener);
    }

    @Override
    public void setScale(final float newScale, ScaleCallback callback) {
        // Zero, negative or unchanged values only cancel: with scale 1.0 and newScale 1.0, just
        // onCancel runs and no listener hears anything.
        if (newScale <= 0 || newScale == scale) {
            callback.onCancel();
            return;
        }
        // The value is stored before notifying, so a listener that calls getScale sees the new
        // scale.
        scale = newScale;
        listeners.forEach(new ObserverCallback<ScaleCallback>() {
            @Override
            public boolean apply(ScaleCallback listener) {
                listener.onScaleChanged(newScale);
                return false;
            }
        });
        callback.onScaleChanged(newScale);
    }

    @Override
    public float getScale() {
        return scale;
    }
}
