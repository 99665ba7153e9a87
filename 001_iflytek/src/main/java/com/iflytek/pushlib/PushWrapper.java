/*
 * Keeps one process-wide IPush, which createPush builds as the Umeng implementation. Later
 * createPush calls keep the first instance, and before the first call getPush returns null and
 * setLogging does nothing.
 */
package com.iflytek.pushlib;

import android.content.Context;

/**
 * 推送SDK包装
 */
public final class PushWrapper {
    /**
     * 推送接口
     */
    private static IPush mPush;

    public static void createPush(Context context) {
        if (mPush == null) {
            mPush = new UmengPushWrapperImpl(context);
        }
    }

    /**
     * 获取推送实例
     *
     * @return IPush
     */
    public static IPush getPush() {
        return mPush;
    }

    /**
     * 开启log日志
     *
     * @param flag 是否开启
     */
    public static void setLogging(boolean flag) {
        if (mPush != null) {
            mPush.setPushDebug(flag);
        }
    }
}
