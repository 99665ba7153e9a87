/*
 * Drives one manual version check for a VersionCheckView. startCheck asks VersionDataManager for a
 * manual check and puts the view into its waiting state. The answer comes back as a
 * VersionResponseEvent on the VERSION bus channel, which this object joins in its constructor.
 * cancel sets a flag and leaves the channel, after which results and downloads are ignored.
 */
package com.iflytek.news.ui.versioncheck.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.base.util.AndroidUtil;
import com.iflytek.news.business.event.EventBaseParam;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.business.update2.VersionDataManager;
import com.iflytek.news.business.update2.VersionResponseEvent;
import com.iflytek.news.business.update.UpdateMode;
import com.iflytek.news.business.update.VersionInfo;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 手动版本升级检查
 *
 */
public final class ManualVersionUpdatePresenter {

    private Context context;
    private VersionDataManager versionManager;
    private VersionCheckView view;
    /**
     * Shared between the dialog's calls and event delivery; set by cancel and cleared again by
     * startCheck.
     */
    private AtomicBoolean cancelled;

    public ManualVersionUpdatePresenter(Context context) {
        this.context = context;
        cancelled = new AtomicBoolean(false);
        versionManager = VersionDataManager.getInstance(context);
        //注册
        EventBuses.register2(this, BusChannel.VERSION);
    }

    public final void startCheck(VersionCheckView view) {
        // Clearing the flag does not register with the bus again, so a cancelled presenter still
        // receives no events.
        cancelled.set(false);
        this.view = view;
        if (null != versionManager) {
            versionManager.checkVersion(UpdateMode.manual);
        }
        if (view != null) {
            view.onVersionCheckWaiting2();
        }
    }

    /**
     * 版本升级
     */
    public final void downloadVersion(VersionInfo versionInfo) {
        if (versionInfo != null && !cancelled.get()) {
            String url = versionInfo.getDownloadUrl();
            if (!TextUtils.isEmpty(url)) {
                NewsLog.debug("Version_ManualUpdatePresenter", "downloadVersion url = " + url);
                AndroidUtil.openExternalUrl(context, url);
            }
        }
    }

    public final void cancel() {
        cancelled.set(true);
        //反注册
        EventBuses.unregister2(this, BusChannel.VERSION);
    }

    public final void onEventMainThread(EventBaseParam event) {
        if (event != null && event instanceof VersionResponseEvent) {
            NewsLog.debug("Version_ManualUpdatePresenter", "onEventMainThread");
            VersionResponseEvent versionResponseEvent = (VersionResponseEvent) event;
            // Responses for the automatic check travel on the same channel and are skipped here.
            if (UpdateMode.manual.equals(versionResponseEvent.getCheckType())) {
                VersionInfo versionInfo = versionResponseEvent.getVersionInfo();
                if (view != null && !cancelled.get()) {
                    // A null version means the check failed, and the event's error message is
                    // passed on.
                    if (versionInfo != null) {
                        view.onVersionCheckSuccess2(versionInfo);
                    } else {
                        view.onVersionCheckFail(versionResponseEvent.getErrorMessage());
                    }
                }
            }
        }
    }
}
