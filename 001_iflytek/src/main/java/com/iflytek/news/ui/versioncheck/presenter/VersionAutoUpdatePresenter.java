/*
 * Single shared presenter for the automatic update check, created on first use and used by
 * AutoVersionCheckDialog. checkVersion answers from VersionDataManager's cached auto result when
 * the last successful auto response is less than a day old. Otherwise it requests a fresh check,
 * whose VersionResponseEvent arrives on the VERSION channel. Both paths drop a version equal to
 * the one the user chose to ignore and report the rest to the latest callback. The last response
 * time and the ignored version are loaded from SettingsManager at creation and written back
 * whenever they change.
 */
package com.iflytek.news.ui.versioncheck.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.iflytek.common.log.NewsLog;
import com.iflytek.common.settings.SettingsManager;
import com.iflytek.news.base.util.AndroidUtil;
import com.iflytek.news.business.event.EventBaseParam;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.business.update2.VersionDataManager;
import com.iflytek.news.business.update2.VersionResponseEvent;
import com.iflytek.news.business.update.UpdateMode;
import com.iflytek.news.business.update.UpdateType;
import com.iflytek.news.business.update.VersionInfo;

/**
 * 自动版本检查
 *
 */
public class VersionAutoUpdatePresenter {

    /**
     * volatile together with the double-checked lock in getInstance, so at most one instance is
     * built; the Context from the first call is the one kept.
     */
    private static volatile VersionAutoUpdatePresenter instance = null;
    private String ignoredVersion;
    private long lastUpdateTime = 0;
    private Context context;
    private VersionDataManager versionManager;
    /**
     * Only the most recent callback is kept. Each checkVersion call replaces it, and network
     * results go to whichever callback is current when they arrive.
     */
    private VersionCheckCallback callback;

    private VersionAutoUpdatePresenter(Context context) {
        this.context = context;
        versionManager = VersionDataManager.getInstance(context);
        loadLastUpdateTime();
        loadIgnoredVersion();
        //注册
        EventBuses.register2(this, BusChannel.VERSION);
    }

    public static VersionAutoUpdatePresenter getInstance(Context context) {
        if (instance == null) {
            synchronized (VersionAutoUpdatePresenter.class) {
                if (instance == null) {
                    instance = new VersionAutoUpdatePresenter(context);
                }
            }
        }

        return instance;
    }

    public final void checkVersion(VersionCheckCallback callback) {
        this.callback = callback;
        // A lastUpdateTime of 0 makes the interval the whole current epoch time, far over a day,
        // so a fresh request goes out.
        long interval = System.currentTimeMillis() - lastUpdateTime;
        // 86400000 ms is 24 hours. For example, a last response one hour ago gives an interval of
        // 3600000, so the cache is used and no request is sent.
        if (interval < 86400000L) {
            NewsLog.info("VersionAutoUpdatePresenter", "checkVersion not get. interval < ONE_DAY");
            //如果是匹配一天内重复请求，则判断缓存中是否有版本信息，如果有则进行结果返回
            if (null != versionManager) {
                VersionInfo versionInfo = versionManager
                        .getCachedVersion(UpdateMode.auto);
                if (null != versionInfo) {
                    String version = versionInfo.getUpdateVersion();
                    // A version counts as ignored only when both strings are non-empty and exactly
                    // equal, so a missing ignored version ignores nothing.
                    if (!TextUtils.isEmpty(ignoredVersion)
                            && !TextUtils.isEmpty(version)
                            && ignoredVersion.equals(version)) {
                        NewsLog.info("VersionAutoUpdatePresenter", "checkVersion but current version is ignore = "+ version);
                    } else {
                        if (null != this.callback) {
                            this.callback.onCheckResult(UpdateMode.auto, versionInfo);
                        }
                    }
                }

            }
        } else {
            if (null != versionManager) {
                // No callback happens here; the result comes later through onEventMainThread.
                versionManager.checkVersion(UpdateMode.auto);
            }
        }
    }

    /**
     * 版本升级
     */
    public final void downloadVersion(VersionInfo versionInfo) {
        if (versionInfo != null) {
            String url = versionInfo.getDownloadUrl();
            if (!TextUtils.isEmpty(url)) {
                NewsLog.debug("VersionAutoUpdatePresenter", "downloadVersion url = " + url);
                AndroidUtil.openExternalUrl(context, url);
            }
        }
    }

    /**
     * 忽略版本
     */
    public final void ignoreVersion(VersionInfo versionInfo) {
        if (null != versionInfo) {
            // Only one version is ignored at a time: saving replaces any earlier one, and an empty
            // version name is not saved.
            saveIgnoredVersion(versionInfo.getUpdateVersion());
        }
    }

    public void onEventMainThread(EventBaseParam event) {
        if (event != null && event instanceof VersionResponseEvent) {
            NewsLog.debug("VersionAutoUpdatePresenter", "onEventMainThread");
            VersionResponseEvent versionResponseEvent = (VersionResponseEvent) event;
            if (UpdateMode.auto.equals(versionResponseEvent.getCheckType())) {
                VersionInfo versionInfo = versionResponseEvent.getVersionInfo();
                if (versionInfo != null) {
                    // The time is saved for any non-null auto response, including no-update ones.
                    // A null response leaves it unchanged, so the next checkVersion asks again.
                    saveLastUpdateTime(UpdateMode.auto);
                    if (UpdateType.noUpdate.equals(versionInfo.getUpdateType())) {
                        NewsLog.info("VersionAutoUpdatePresenter", "onEventMainThread but noneedupdate");
                    } else {
                        String version = versionInfo.getUpdateVersion();
                        if (!TextUtils.isEmpty(ignoredVersion)
                                && !TextUtils.isEmpty(version)
                                && ignoredVersion.equals(version)) {
                            NewsLog.info("VersionAutoUpdatePresenter", "onEventMainThread but current version is ignore = "+version);
                        } else {
                            if (null != callback) {
                                callback.onCheckResult(UpdateMode.auto, versionInfo);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 加载最后一次检查时间
     */
    private synchronized void loadLastUpdateTime() {
        lastUpdateTime = SettingsManager.getInstance().getLong(
                "LAST_UPDATE_TIME");
        // A stored time ahead of the clock would hold back checks until the clock caught up;
        // resetting it to now limits the wait to one day. The reset is kept in memory only.
        if (lastUpdateTime > System.currentTimeMillis()) {
            NewsLog.debug("VersionAutoUpdatePresenter",
                    "loadVersionCheckTime date error,reset to now.");
            lastUpdateTime = System.currentTimeMillis();
        }
    }

    /**
     * 加载忽略版本
     */
    private synchronized void loadIgnoredVersion() {
        String temp = SettingsManager.getInstance().getString2(
                "IGNORE_UPDATE_VERSION");
        if (!TextUtils.isEmpty(temp)) {
            // Left null when nothing is stored, which the ignore checks treat as no ignored
            // version.
            ignoredVersion = temp;
        }
    }

    /**
     * 保存忽略版本
     *
     * @param version 忽略版本号
     */
    private synchronized void saveIgnoredVersion(String version) {
        if (!TextUtils.isEmpty(version)) {
            ignoredVersion = version;
            SettingsManager.getInstance().putString("IGNORE_UPDATE_VERSION",
                    ignoredVersion);
        }
    }

    /**
     * 保存最后一次检查版本
     */
    private synchronized void saveLastUpdateTime(UpdateMode checkType) {
        if (checkType != null && checkType.equals(UpdateMode.auto)) {
            lastUpdateTime = System.currentTimeMillis();
            SettingsManager.getInstance().putLong("LAST_UPDATE_TIME", lastUpdateTime);
        }
    }
}
