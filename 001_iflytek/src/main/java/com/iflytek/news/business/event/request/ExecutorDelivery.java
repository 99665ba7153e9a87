/*
 * Process-wide singleton that hands request results to the main thread by posting each one to a
 * Handler bound to the main Looper.
 */
package com.iflytek.news.business.event.request;

import android.os.Handler;
import android.os.Looper;

public class ExecutorDelivery {
    private final String tag = "ExecutorDelivery";

    private Handler handler;

    /**
     * volatile, together with the second null check inside the lock, keeps double-checked
     * initialisation from publishing a partly built instance.
     */
    private static volatile ExecutorDelivery instance;

    private ExecutorDelivery() {
        this.handler = new Handler(Looper.getMainLooper());
    }

    public static ExecutorDelivery getInstance() {
        if (instance == null) {
            synchronized (ExecutorDelivery.class) {
                if (instance == null) {
                    instance = new ExecutorDelivery();
                }
            }
        }
        return instance;
    }

    /**
     * Posts a response to be delivered on the main thread.
     */
    public final void postResponse(ProtobufRequest<?> protobufRequest, ValueHolder<?> valueHolder) {
        // The runnable chooses between result and error delivery when it runs on the main thread,
        // not here.
        this.handler.post(new ResponseDeliveryRunnable(this, protobufRequest, valueHolder));
    }
}
