/*
 * Turns the result of a version request into a VersionResponseEvent posted on the UPDATE bus. It
 * first clears the manager's requesting flag, so checkVersion will accept a new request. Loaded
 * info that asks for an update is stored in the manager's cache under its mode and then written to
 * storage on another thread.
 */
package com.iflytek.news.business.update2;

import com.iflytek.common.thread.ExecutorUtils;
import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.business.update.UpdateMode;
import com.iflytek.news.business.update.UpdateType;
import com.iflytek.news.business.update.VersionInfo;

final class VersionCallbackImpl implements VersionCallback {
    final VersionDataManager manager;
    private UpdateMode checkType;

    VersionCallbackImpl(VersionDataManager manager, UpdateMode checkType) {
        this.manager = manager;
        this.checkType = checkType;
        // A null mode is treated as auto, so cache keys and posted events always carry a mode.
        if (checkType == null) {
            this.checkType = UpdateMode.auto;
        }
    }

    @Override
    public void onVersionLoaded(VersionInfo versionInfo) {
        manager.requesting.set(false);
        VersionResponseEvent ev;
        if (versionInfo != null) {
            NewsLog.debug("VersionDataManager", "onVersion version info = " + versionInfo.toString());
            // Info whose update type is noUpdate is still posted as success but is not cached, so
            // getCachedVersion keeps returning the previous entry.
            if (versionUseable(versionInfo)) {
                if (checkType != null && versionInfo != null) {
                    manager.versionCache.put(checkType, versionInfo);
                    if (manager.versionCache != null && manager.versionCache.size() > 0) {
                        ExecutorUtils.execute(new CacheWriteTask(manager));
                    }
                }
            }
            ev = new VersionResponseEvent("000000", "success");
            ev.setCheckType(checkType);
            ev.setVersionInfo(versionInfo);
        } else {
            ev = new VersionResponseEvent("800002", "no data");
            ev.setCheckType(checkType);
        }
        // Null info becomes a "no data" event with code "800002" and no VersionInfo attached.
        EventBuses.getBus(BusChannel.UPDATE).post(ev);
    }

    private boolean versionUseable(VersionInfo versionInfo) {
        VersionInfo oldInfo = versionInfo;
        // Returns true for every update type except noUpdate, including a null type.
        return UpdateType.noUpdate.equals(oldInfo.getUpdateType()) ? false : true;
    }

    @Override
    public void onVersionError(String errorCode) {
        NewsLog.debug("VersionDataManager", "onError errorCode = " + errorCode);
        manager.requesting.set(false);
        // The error code is passed straight through as the event's return code; for example,
        // VersionRequest sends "800001" when there is no network.
        VersionResponseEvent ev = new VersionResponseEvent(errorCode, "request error");
        ev.setCheckType(checkType);
        EventBuses.getBus(BusChannel.UPDATE).post(ev);
    }
}
