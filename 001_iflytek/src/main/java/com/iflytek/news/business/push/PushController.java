/*
 * Single entry point for push. init creates one instance, which sets up the push library through
 * PushWrapper and keeps the IPush it returns together with a PushCallbackImpl. Each public method
 * is synchronized on the instance and passes its call straight to that IPush, skipping it when
 * isPushOpen is false or no IPush was obtained. initPush is the method that hands the callback to
 * the library.
 */
package com.iflytek.news.business.push;

import android.content.Context;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.base.config.GlobalFlags;
import com.iflytek.pushlib.IPush;
import com.iflytek.pushlib.PushWrapper;

/**
 * 该类是"推送控制"入口
 */
public final class PushController {
    private static final String TAG = "PushController";

    /**
     * Volatile so the double-checked locking in init publishes a fully built instance to other
     * threads; getInstance returns null until init has run.
     */
    private static volatile PushController sInstance = null;

    /** 推送 */
    private IPush mPush;

    /** 推送回调 */
    private PushCallbackImpl mPushCallback;

    private Context mContext;

    public static void init(Context context) {
        // Only the first call creates the controller; later calls, even with another context,
        // leave it unchanged.
        if (sInstance == null) {
            synchronized (PushController.class) {
                if (sInstance == null) {
                    sInstance = new PushController(context);
                }
            }
        }
    }

    public static PushController getInstance() {
        return sInstance;
    }

    private PushController(Context context) {
        isPushOpen();
        mContext = context;
        PushWrapper.createPush(mContext);
        // Logging inside the push library follows GlobalFlags.enabled.
        PushWrapper.setLogging(GlobalFlags.enabled);
        mPush = PushWrapper.getPush();
        mPushCallback = new PushCallbackImpl(this);
    }

    /**
     * 推送初始化
     */
    public synchronized void initPush() {
        if (!isPushOpen()) {
            return;
        }
        NewsLog.debug(TAG, "push init");
        if (mPush != null) {
            mPush.initPush(mPushCallback);
        }
    }

    /**
     * 设置推送参数
     */
    public synchronized void setParams() {
        if (!isPushOpen()) {
            return;
        }
        NewsLog.debug(TAG, "push setParams");
        if (mPush != null) {
            mPush.setParams("YOUR_PUSH_APP_ID");
        }
    }

    /**
     * 推送注册
     */
    public synchronized void registerPush() {
        if (!isPushOpen()) {
            return;
        }
        NewsLog.debug(TAG, "push register");
        if (mPush != null) {
            mPush.registPush();
        }
    }

    /**
     * 开始推送
     */
    public synchronized void startPush() {
        if (!isPushOpen()) {
            return;
        }
        NewsLog.debug(TAG, "push start");
        if (mPush != null) {
            mPush.startPush();
        }
    }

    /**
     * 停止推送
     */
    public synchronized void stopPush() {
        if (!isPushOpen()) {
            return;
        }
        NewsLog.debug(TAG, "push stop");
        if (mPush != null) {
            mPush.stopPush();
        }
    }

    /**
     * 当应用启动时触发需要调用此接口
     */
    public synchronized void onAppStart() {
        if (!isPushOpen()) {
            return;
        }
        NewsLog.debug(TAG, "push onAppStart");
        if (mPush != null) {
            mPush.onAppStatistics();
        }

    }

    /**
     * 推送是否开启
     */
    private static boolean isPushOpen() {
        // As written this returns true every time, so the guards in the public methods never skip
        // a call.
        NewsLog.debug(TAG, "isPushOpen push open = " + true);
        return true;
    }

}
