/*
 * Reskins one activity when run: it applies the current skin to the refresher's view and all its
 * descendants, then to each live view in the weak registry. Next it asks the refresher to refresh
 * the activity, and last it lets the activity react if it implements SkinChangeable.
 */
package com.iflytek.skin.manager.impl;

import android.app.Activity;
import android.view.View;

import com.iflytek.skin.manager.SkinChangeable;
import com.iflytek.skin.manager.common.util.Utils;

import java.util.List;

 final class ActivitySkinUpdater implements Runnable {

     final Activity activity;
     final SkinActivityRefresher refresher;

     ActivitySkinUpdater(SkinActivityRefresher skinActivityRefresher, Activity activity) {
        this.refresher = skinActivityRefresher;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        View view = this.refresher.getView();
        this.refresher.manager.applySkin(view, true);
        SkinManagerImpl skinManagerImpl = this.refresher.manager;
        // Registered views may sit outside the activity's tree, so each one is reskinned on its
        // own; getViews returns only views not yet collected.
        List<View> views = WeakViewRegistry.getInstance().getViews();
        if (!Utils.isEmpty(views)) {
            for (View registered : views) {
                skinManagerImpl.applySkin(registered, true);
            }
        }
        SkinActivityRefresher.refreshActivity(this.refresher);
        Activity activity = this.activity;
        // This runs last, so the activity reacts after its views have been reskinned.
        if (activity instanceof SkinChangeable) {
            ((SkinChangeable) activity).handleSkinChange();
        }
    }
}
