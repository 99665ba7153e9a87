/*
 * Gives out one Handler bound to the main looper, created lazily through MainHandlerHolder, so
 * runnables posted to it run on the UI thread.
 */
package com.iflytek.news.base.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 
 * @Description: 主handler
 */
public final class MainHandler {

    private Handler handler = null;
    
    MainHandler() {
        handler = new Handler(Looper.getMainLooper());
    }

    public static Handler getHandler() {
        return MainHandlerHolder.instance.handler;
    }
}
