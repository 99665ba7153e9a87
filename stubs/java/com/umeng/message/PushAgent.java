/*
 * Stand-in for the Umeng push SDK's PushAgent, not the real SDK: no network. register makes a
 * device token from the app and device and answers on the main looper; the handlers the app sets
 * are kept, so a message handed to getMessageHandler().handleMessage reaches the app's callback.
 */
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.util.UUID;

public class PushAgent {
    private static PushAgent sInstance;

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private UmengMessageHandler mMessageHandler = new UmengMessageHandler();
    private UmengNotificationClickHandler mClickHandler = new UmengNotificationClickHandler();
    private String mRegistrationId;
    private String mMessageChannel;
    private int mDisplayNotificationNumber;
    private boolean mDebugMode;
    private boolean mEnabled = true;
    private boolean mStarted;

    private PushAgent(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent(context);
        }
        return sInstance;
    }

    public void register(final IUmengRegisterCallback callback) {
        String androidId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        final String token = UUID.nameUUIDFromBytes((mContext.getPackageName() + "/" + androidId).getBytes())
                .toString().replace("-", "");
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mRegistrationId = token;
                if (callback != null) {
                    callback.onSuccess(token);
                }
            }
        });
    }

    public String getRegistrationId() {
        return mRegistrationId;
    }

    public void enable(final IUmengCallback callback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mEnabled = true;
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    public void onAppStart() {
        // This only sets a flag that nothing reads, while the Umeng SDK uses this call to record
        // the app start for its push statistics.
        mStarted = true;
    }

    public void setMessageChannel(String channel) {
        mMessageChannel = channel;
    }

    public void setDisplayNotificationNumber(int number) {
        mDisplayNotificationNumber = number;
    }

    /**
     * The quiet window is ignored in this stub, while the Umeng SDK keeps notifications from
     * ringing, vibrating or lighting up between the start and end times given.
     */
    public void setNoDisturbMode(int startHour, int startMinute, int endHour, int endMinute) {
    }

    public void setDebugMode(boolean debug) {
        mDebugMode = debug;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        mMessageHandler = handler;
    }

    public UmengMessageHandler getMessageHandler() {
        return mMessageHandler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        mClickHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return mClickHandler;
    }
}
