/*
 * Saves the manager's cached auto-mode version info to settings as a JSON string under
 * AUTO_UPDATECACHE; VersionCallbackImpl runs it on an executor after each cache update.
 */
package com.iflytek.news.business.update2;

import com.iflytek.news.business.update.UpdateMode;

import org.json.JSONObject;

final class CacheWriteTask implements Runnable {

    final VersionDataManager manager;

    CacheWriteTask(VersionDataManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (manager.versionCache.containsKey(UpdateMode.auto)) {
            JSONObject json = manager.versionCache.get(UpdateMode.auto).toJson();
            // If toJson returns null, the stored string is left as it was.
            if (json != null) {
                manager.cacheStore.putString("AUTO_UPDATECACHE", json.toString());
            }
        }
    }
}
