/*
 * Single entry point for update checks. checkVersion starts a VersionRequest whose callback,
 * VersionCallbackImpl, posts results on the UPDATE bus and writes into the shared versionCache and
 * the requesting flag. The constructor seeds the cache from the stored AUTO_UPDATECACHE string,
 * and getCachedVersion reads entries back. While requesting is set, a new call does not send a
 * request and instead gets a "request is running" event at once.
 */
package com.iflytek.news.business.update2;

import android.content.Context;
import android.text.TextUtils;

import com.iflytek.common.settings.SettingsManager;
import com.iflytek.common.log.NewsLog;
import com.iflytek.common.util.net.NetworkUtils;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.business.update.UpdateMode;
import com.iflytek.news.business.update.VersionInfo;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class VersionDataManager {

    /**
     * 缓存存取器
     */
    SettingsManager cacheStore;

    /**
     * 上次检测到的升级信息
     */
    ConcurrentHashMap<UpdateMode, VersionInfo> versionCache;

    /**
     * Set by checkVersion and cleared by the callback on success or error; while it is set,
     * further checks are turned away.
     */
    AtomicBoolean requesting;

    private Context context;

    /**
     * Uses double-checked locking on the volatile instance; the context from the first call is
     * kept for every later request.
     */
    public static VersionDataManager getInstance(Context context) {
        if (instance == null) {
            synchronized (VersionDataManager.class) {
                if (instance == null) {
                    instance = new VersionDataManager(context);
                }
            }
        }
        return instance;
    }

    private static volatile VersionDataManager instance = null;

    private VersionDataManager(Context context) {
        this.context = context;
        cacheStore = SettingsManager.getInstance();
        versionCache = new ConcurrentHashMap<UpdateMode, VersionInfo>();
        requesting = new AtomicBoolean(false);
        if (cacheStore != null && versionCache != null) {
            String cacheString = cacheStore.getString2("AUTO_UPDATECACHE");
            if (!TextUtils.isEmpty(cacheString)) {
                VersionInfo info = new VersionInfo(cacheString);
                // 缓存的版本不高于当前版本时清除缓存
                if (parseVersionCode(NetworkUtils.getAppVersionName()) >= parseVersionCode(info.getUpdateVersion())) {
                    // Example: installed 1.2.5 and cached 1.2.5 give 5 >= 5, so the stored string
                    // is cleared. Cached 1.3.6 gives 5 >= 6, which is false, so the info is kept.
                    cacheStore.putString("AUTO_UPDATECACHE", null);
                } else {
                    versionCache.put(UpdateMode.auto, info);
                }
            }
        }
    }

    public void checkVersion(UpdateMode checkType) {

        if (NewsLog.isEnabled()) {
            NewsLog.debug("VersionDataManager", "checkVersion checkType = " + checkType);
        }
        if (requesting.get()) {
            NewsLog.debug("VersionDataManager", "requestVersionUpdate last request is running");
            // The rejection event carries the caller's mode, so listeners can tell which check was
            // turned away.
            VersionResponseEvent response = new VersionResponseEvent("100002", "request is running");
            response.setCheckType(checkType);
            EventBuses.getBus(BusChannel.UPDATE).post(response);
            return;
        }
        requesting.set(true);
        VersionRequest versionRequest = new VersionRequest(context, new VersionCallbackImpl(this, checkType));
        versionRequest.requestUpdate(checkType);
    }

    public VersionInfo getCachedVersion(UpdateMode updateMode) {
        // A null mode means auto, the same key VersionCallbackImpl uses for null.
        if (updateMode == null) {
            updateMode = UpdateMode.auto;
        }
        if (versionCache == null || !versionCache.containsKey(updateMode))
            return null;
        return versionCache.get(updateMode);
    }


    /**
     * 取版本号中第三段的数字，无法解析时为0
     */
    private static int parseVersionCode(String versionStr) {
        int versionCode = 0;
        try {
            if (!TextUtils.isEmpty(versionStr)) {
                // Example: "2.1.10" splits into three parts and yields 10; "2.1" has only two
                // parts and yields 0; "2.1.x" throws, is logged and yields 0.
                String[] versions = versionStr.split("\\.");
                if (versions != null && versions.length > 2) {
                    versionCode = Integer.parseInt(versions[2]);
                }
            }
        } catch (Exception e) {
            NewsLog.error("VersionDataManager", "", e);
        }
        return versionCode;

    }
}
