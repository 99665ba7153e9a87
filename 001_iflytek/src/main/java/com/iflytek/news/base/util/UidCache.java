/*
 * Keeps a process-wide user id, loaded from settings when the singleton is built, and asks the
 * login listener for one when it is missing. requestUid stores the caller's callback and returns
 * early if a uid is cached or a request is already running. Otherwise it marks the request as
 * running and calls initPendingRecords. onLoginResult arrives through the LoginCallback registered
 * in the constructor. It clears the flag, saves a non-empty uid to memory and settings, and
 * reports success or failure to the last stored callback.
 */
package com.iflytek.news.base.util;

import android.text.TextUtils;

import com.iflytek.common.settings.SettingsManager;
import com.iflytek.common.log.NewsLog;
import com.iflytek.news.NewsApp;
import com.iflytek.news.business.report.BuglyHelper;
import com.iflytek.news.business.request.RequestFactory;
import com.iflytek.news.business.operation.adapter.LoginCallback;
import com.iflytek.news.business.operation.info.AnonLoginInfo;
import com.iflytek.news.business.operation.listener.LoginListener;

/**
 * 
 * @Description: uid的helper类
 */
public final class UidCache implements LoginCallback {

    /**
     * Field initializers run before this body, so store is already fetched here. With a null
     * listener, no results ever reach onLoginResult.
     */
    private UidCache() {
        if (store != null) {
            store.registerCallback(TAG, this);
        }
    }
    
    private static volatile UidCache instance;

    /**
     * 是否正在请求中，避免启动时请求很多次
     */
    private boolean requesting = false;

    private static final String TAG = "UidCacheUtil";

    private static final String UID_KEY = "UidCacheUtil.UID_KEY";

    /**
     * Read once when the singleton is built; it stays empty until a login result is saved.
     */
    private String uid = SettingsManager.getInstance().getString(UID_KEY);

    /**
     * Only the latest non-null callback is kept, so a later requestUid replaces an earlier one.
     */
    private UidCallback callback;
    private LoginListener store = RequestFactory.getLoginListener(NewsApp.getAppContext());

    /**
     * Double-checked locking; the volatile field makes the fully built instance visible to other
     * threads.
     */
    public static UidCache getInstance() {
        if (null == instance) {
            synchronized (UidCache.class) {
                if (null == instance) {
                    instance = new UidCache();
                }
            }
        }

        return instance;
    }

    /**
     * 调用该函数后如果uid缓存为空则尝试缓存uid
     */
    public final void requestUid(UidCallback callback) {
        if (callback != null) {
            this.callback = callback;
        }
        // When a uid is already cached, the call ends without invoking the callback.
        if (!TextUtils.isEmpty(uid)) {
            NewsLog.debug(TAG, "requestUid but uid cache not empty");
            return;
        }
        if (this.isRequesting()) {
            NewsLog.info(TAG, "requestUid but already requesting");
            return;
        }

        // The flag stays true until onLoginResult clears it. Until then, every call returns early.
        setRequesting(true);

        if (store != null) {
            store.initPendingRecords();
        }
    }

    /**
     * Never returns null; a missing uid comes back as "".
     */
    public synchronized final String getUid() {
        if (!TextUtils.isEmpty(uid)) {
            return uid;
        }
        // uid为null转换为""
        return uid != null ? uid : "";
    }

    private synchronized void saveUid(String uid) {

        // Empty ids are ignored, so a cached uid is never overwritten with an empty one.
        if (!TextUtils.isEmpty(uid)) {
            this.uid = uid;
            SettingsManager.getInstance().putString(UID_KEY, uid);
        }
    }

    @Override
    public final void onLoginResult(AnonLoginInfo info) {
        // The flag is cleared before any callback runs, so a callback can start a new request at
        // once.
        setRequesting(false);

        if (null != info) {
            NewsLog.debug(TAG, "onAnonlogin info = " + info.toString());

            if (TextUtils.isEmpty(info.getUid())) {
                if (callback != null) {
                    callback.onFailure();
                }
            } else {
                // The uid goes to the reporting helper, then is saved, and only then does
                // onSuccess run.
                BuglyHelper.setUserId(info.getUid(),NewsApp.getAppContext());
                saveUid(info.getUid());
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        } else {
            NewsLog.debug(TAG, "onAnonlogin result is empty");
            if (callback != null) {
                callback.onFailure();
            }
        }
    }

    private synchronized boolean isRequesting() {
        return this.requesting;
    }

    private synchronized void setRequesting(boolean requesting) {
        this.requesting = requesting;
    }
}
