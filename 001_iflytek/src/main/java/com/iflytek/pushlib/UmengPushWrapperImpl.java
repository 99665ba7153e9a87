/*
 * Adapts the Umeng PushAgent to IPush and forwards incoming messages and notification clicks to an
 * IPushCallback as PushMessage objects. A shared volatile flag, loaded from SettingsManager at
 * construction with a default of true, decides whether the message handler builds notifications.
 * stopPush clears and persists that flag, while startPush sets it only after the agent's enable
 * call reports success. initPush installs the two handlers once, so the callback from the first
 * call is the one kept. Every public method that touches the agent checks it for null first.
 */
package com.iflytek.pushlib;

import android.app.Notification;
import android.content.Context;
import android.text.TextUtils;

import com.iflytek.common.settings.SettingsManager;
import com.iflytek.common.log.NewsLog;
import com.umeng.message.IUmengCallback;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

/**
 * 友盟推送封装
 */
final class UmengPushWrapperImpl implements IPush {
    private static final String TAG = "UmengPushWrapperImpl";

    /**
     * The settings key under which the enabled flag is persisted; the constructor reads it, and
     * startPush and stopPush write it.
     */
    private static final String KEY_PUSH = "KEY_PUSH_FLAG";

    /**
     * 推送代理类
     */
    private PushAgent mPushAgent;

    /**
     * 推送消息处理
     */
    private MessageHandler mMessageHandler;

    private NoticitionClickHandler mClickHandler;
    /**
     * 推送是否开启
     */
    volatile boolean mPushCheckFlag = true;

    private String mDeviceId;

    SettingsManager mIflySetting;

    UmengPushWrapperImpl(Context context) {
        this.mPushAgent = PushAgent.getInstance(context);
        mIflySetting = SettingsManager.getInstance();
        if (mIflySetting != null) {
            // With no stored value the flag stays true, so a fresh install shows notifications
            // until stopPush is called.
            mPushCheckFlag = mIflySetting.getBoolean2(KEY_PUSH, true);
        }
    }

    @Override
    public final void registPush() {
        NewsLog.debug(TAG, "registPush");
        try {
            if (mPushAgent != null) {
                // A new callback object is made on each call, and the registration id arrives
                // later in MyRegisterCallback.onSuccess, not as a return value.
                mPushAgent.register(new MyRegisterCallback());
            }
        } catch (Exception e) {
            NewsLog.error(TAG, "", e);
        }
    }

    @Override
    public final void setParams(String channelId) {
        NewsLog.debug(TAG, "setParams push channelId = " + channelId);
        try {
            if (mPushAgent != null) {
                // A null or empty channelId leaves the message channel unchanged, but the two
                // calls below still run.
                if (!TextUtils.isEmpty(channelId)) {
                    mPushAgent.setMessageChannel(channelId);
                }
                mPushAgent.setDisplayNotificationNumber(0);
                mPushAgent.setNoDisturbMode(0, 0, 0, 0);
            }
        } catch (Exception e) {
            NewsLog.error(TAG, "", e);
        }
    }

    @Override
    public final void initPush(IPushCallback callback) {
        NewsLog.debug(TAG, "init push");
        try {
            if (mPushAgent != null) {
                // Each handler is created only while its field is still null, so calling initPush
                // again keeps the first callback and ignores the new one.
                initMessageHandler(callback);
                initNotificationClickHandler(callback);
            }

        } catch (Exception e) {
            NewsLog.error(TAG, "", e);
        }
    }

    @Override
    public final void onAppStatistics() {
        NewsLog.debug(TAG, "onAppStatistics");
        if (mPushAgent != null) {
            mPushAgent.onAppStart();
        }
    }

    @Override
    public final void startPush() {
        NewsLog.debug(TAG, "startPush");
        try {
            if (mPushAgent != null) {
                mPushAgent.enable(new IUmengCallback() {
                    @Override
                    public void onSuccess() {
                        NewsLog.debug(TAG, "startPush onSuccess");
                        // The flag turns true only on success; on failure it keeps its previous
                        // value, which may be false after stopPush.
                        mPushCheckFlag = true;
                        if (mIflySetting != null) {
                            mIflySetting.putBoolean(KEY_PUSH, mPushCheckFlag);
                        }
                    }

                    @Override
                    public void onFailure(String s, String s1) {
                        NewsLog.debug(TAG, "startPush onFailure error = " + s);
                    }
                });
            }
        } catch (Exception e) {
            NewsLog.error(TAG, "", e);
        }
    }

    @Override
    public final void stopPush() {
        NewsLog.debug(TAG, "stopPush");
        // Only the local flag and its stored copy change, and the agent is not disabled. Messages
        // therefore still reach MessageHandler, which then returns null instead of asking the
        // callback.
        mPushCheckFlag = false;
        if (mIflySetting != null) {
            mIflySetting.putBoolean(KEY_PUSH, mPushCheckFlag);
        }
    }

    @Override
    public final boolean isPushRunning() {
        return mPushCheckFlag;
    }

    @Override
    public final void setPushDebug(boolean flag) {
        if (mPushAgent != null) {
            mPushAgent.setDebugMode(flag);
        }
        // This also turns file logging in PushLog on or off, even when mPushAgent is null.
        PushLog.setLogFlag(flag);
    }

    /**
     * Synchronized because the registration callback writes the id while getDeviceId may read it.
     */
    final synchronized void setDeviceId(String deviceId) {
        this.mDeviceId = deviceId;
    }

    private synchronized String getDeviceId() {
        return mDeviceId;
    }

    class MyRegisterCallback implements IUmengRegisterCallback {

        public MyRegisterCallback() {
        }

        @Override
        public void onSuccess(String registerId) {
            NewsLog.debug(TAG, "onRegistered registerId = " + registerId);
            if (!TextUtils.isEmpty(registerId)) {
                PushLog.saveLog("registerId = " + registerId);
            }
            // The id is stored even when it is null or empty; only the log line is skipped for an
            // empty id.
            setDeviceId(registerId);
        }

        @Override
        public void onFailure(String s, String s1) {
            NewsLog.debug(TAG, "onFailure error = " + s);
        }
    }

    private void initMessageHandler(final IPushCallback callback) {
        if (mMessageHandler == null) {
            mMessageHandler = new MessageHandler(callback);
            if (mPushAgent != null) {
                mPushAgent.setMessageHandler(mMessageHandler);
            }
        } else {
            NewsLog.info(TAG, "initMessageHandler already inited");
        }

    }

    private void initNotificationClickHandler(final IPushCallback callback) {
        if (mClickHandler == null) {
            mClickHandler = new NoticitionClickHandler(callback);
            if (mPushAgent != null) {
                mPushAgent.setNotificationClickHandler(mClickHandler);
            }
        } else {
            NewsLog.info(TAG, "initNotificationClickHandler already inited");
        }
    }

    /**
     * 推送消息处理
     */
    class MessageHandler extends UmengMessageHandler {

        private IPushCallback mCallback;

        public MessageHandler(IPushCallback callback) {
            this.mCallback = callback;
        }

        @Override
        public Notification getNotification(Context context, UMessage umessage) {
            if (umessage != null) {
                NewsLog.debug(TAG, "UmengMessageHandler getNotification umessage = " + umessage.getRaw().toString());
            }
            NewsLog.debug(TAG, "getNotification push flag = " + mPushCheckFlag);
            Notification notification;
            // All three conditions must hold. For example, with the flag false after stopPush, no
            // PushMessage is built and null is returned.
            if (mPushCheckFlag && mCallback != null && umessage != null) {
                PushMessage pushMessage = new PushMessage(umessage);
                notification = mCallback.getNotification(pushMessage);
            } else {
                notification = null;
            }
            return notification;
        }

    }


    /**
     * 通知消息点击处理
     */
    class NoticitionClickHandler extends UmengNotificationClickHandler {

        private IPushCallback mCallback;

        public NoticitionClickHandler(IPushCallback callback) {
            this.mCallback = callback;
        }

        @Override
        public void dealWithCustomAction(Context context, UMessage umessage) {
            if (umessage != null) {
                NewsLog.debug(TAG, "NoticitionClickHandler dealWithCustomAction umessage = " + umessage.getRaw().toString());
            }
            // Only the custom-action click path is overridden: the message is wrapped in a new
            // PushMessage and handed to onNotificationAction.
            if (mCallback != null && umessage != null) {
                PushMessage pushMessage = new PushMessage(umessage);
                if (mCallback != null) {
                    mCallback.onNotificationAction(pushMessage);
                }
            }
        }
    }

}
