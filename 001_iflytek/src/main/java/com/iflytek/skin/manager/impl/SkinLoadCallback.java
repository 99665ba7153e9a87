/*
 * Turns a resource load result into manager state. On success it installs the loaded resources,
 * stores the skin name for the next setContext, notifies observers and tells the caller. On
 * failure it goes back to the default resources and reports that no named skin was applied.
 */
package com.iflytek.skin.manager.impl;

import com.iflytek.skin.manager.SkinObserver;
import com.iflytek.skin.manager.SkinResources;
import com.iflytek.skin.manager.common.util.Logger;
import com.iflytek.skin.manager.resource.ResourceCallback;

 /**
  * Finishes a load started by loadSkin and reports to the observer given there, which
  * may be null.
  */
 final class SkinLoadCallback implements ResourceCallback {

     final SkinObserver callback;
     final String skinName;
     final SkinManagerImpl manager;

     SkinLoadCallback(SkinManagerImpl skinManagerImpl, SkinObserver callback, String str) {
        this.manager = skinManagerImpl;
        this.callback = callback;
        this.skinName = str;
    }

    @Override // com.iflytek.skin.manager.resource.ResourceCallback
    public final void onLoadSuccess2(String str, SkinResources resources) {
        final StringBuilder sb = new StringBuilder();
        sb.append("onLoadSuccess() | identifier= ");
        sb.append(str);
        Logger.log("SkinManager", sb.toString());
        // The resources are installed and the name saved before observers are notified, so
        // observers run against the updated state.
        this.manager.skinPackage.setFallback(str, resources);
        this.manager.saveSkinName(str);
        this.manager.notifyObservers();
        Logger.log("SkinManager", "onLoadSuccess()| notify update");
        // Null when the load was started by SkinInitTask at startup.
        if (this.callback != null) {
            this.callback.onSkinChangedTo(this.skinName);
        }
    }

    @Override // com.iflytek.skin.manager.resource.ResourceCallback
    public final void onLoadFailed() {
        // Nulls are the same values restoreDefaultSkin passes to select the default skin; the
        // saved name is not changed here.
        this.manager.skinPackage.setFallback(null, null);
        if (this.callback != null) {
            this.callback.onSkinChanged();
        }
    }
}
