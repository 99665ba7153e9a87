/*
 * Static logging switch for the skin library: plain messages go to debug only when enabled, while
 * the error form always logs a warning.
 */
package com.iflytek.skin.manager.common.util;

import android.util.Log;

/**
 * 皮肤库日志，debug开启时输出
 */
public final class Logger {
    private static boolean debug = false;

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    public static void log(String tag, String msg) {
        if (debug) {
            Log.d(tag, msg);
        }
    }

    public static void log(String tag, String msg, Throwable error) {
        Log.w(tag, msg, error);
    }
}
