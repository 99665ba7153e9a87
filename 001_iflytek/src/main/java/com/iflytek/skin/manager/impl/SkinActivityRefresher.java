/*
 * Binds skin refreshing to one activity. attachActivity picks up the activity's inflater and its
 * skin factory and, if enabled, registers with the manager as an observer. reset posts an
 * ActivitySkinUpdater to the main looper; when lazy and unfocused, it only marks the update
 * pending until onWindowFocusChanged runs it. enabled must be set before attachActivity, which
 * checks it. release unregisters, drops queued updates and lets go of the activity.
 */
package com.iflytek.skin.manager.impl;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import com.iflytek.skin.manager.SkinController;
import com.iflytek.skin.manager.ViewAttrParser;
import com.iflytek.skin.manager.applier.DrawableResolver;
import com.iflytek.skin.manager.common.util.Logger;

/**
 * 一个Activity的切肤控制器：皮肤变化时(reset)在主线程重新应用皮肤到Activity的视图树和窗口背景。
 * lazy时，窗口没有焦点期间的变化等到重新获得焦点时再应用。
 */
final class SkinActivityRefresher implements SkinController {
    final SkinManagerImpl manager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Activity activity;
    /**
     * Resource id for the window background; 0 leaves the background as it is.
     */
    private int skinId;
    private boolean enabled;
    private boolean lazy;
    /**
     * Starts true, so a reset before any focus event is applied at once.
     */
    private boolean hasFocus = true;
    private boolean pending;
    private SkinInflaterFactoryImpl factory;

    SkinActivityRefresher(SkinManagerImpl manager) {
        this.manager = manager;
    }

    @Override
    public SkinController setSkinId(int skinId) {
        this.skinId = skinId;
        return this;
    }

    @Override
    public SkinController setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    @Override
    public SkinController setLazy(boolean lazy) {
        this.lazy = lazy;
        return this;
    }

    @Override
    public void setDebug(boolean debug) {
        Logger.setDebug(debug);
    }

    @Override
    public void attachActivity(Activity activity) {
        this.activity = activity;
        LayoutInflater inflater = LayoutInflater.from(activity);
        manager.setInflater(inflater);
        // The factory is kept only if the inflater already uses SkinInflaterFactoryImpl; otherwise
        // addViewParser does nothing.
        if (inflater.getFactory() instanceof SkinInflaterFactoryImpl) {
            factory = (SkinInflaterFactoryImpl) inflater.getFactory();
        }
        if (enabled) {
            manager.addObserver(this);
        }
    }

    @Override
    public void addViewParser(ViewAttrParser parser) {
        if (factory != null) {
            factory.addViewParser(parser);
        }
    }

    View getView() {
        return activity == null ? null : activity.getWindow().getDecorView();
    }

    /**
     * 按皮肤重设窗口背景
     */
    static void refreshActivity(SkinActivityRefresher refresher) {
        if (refresher.activity == null || refresher.skinId == 0) {
            return;
        }
        try {
            // The id's type and entry name are read from the activity's own resources and passed
            // to DrawableResolver, together with the manager's current resources.
            Drawable background = DrawableResolver.resolveDrawable(refresher.manager.getResources(), refresher.skinId,
                    refresher.activity.getResources().getResourceTypeName(refresher.skinId),
                    refresher.activity.getResources().getResourceEntryName(refresher.skinId));
            if (background != null) {
                refresher.activity.getWindow().setBackgroundDrawable(background);
            }
        } catch (Exception e) {
            Logger.log("SkinActivityRefresher", "refreshActivity()| error happened", e);
        }
    }

    @Override
    public void apply() {
        if (enabled && activity != null) {
            // apply runs the update at once on the calling thread, unlike reset, which posts it.
            new ActivitySkinUpdater(this, activity).run();
        }
    }

    @Override
    public SkinController reset() {
        if (enabled && activity != null) {
            if (lazy && !hasFocus) {
                pending = true;
            } else {
                // Posting to the main looper lets reset be called from any thread while the views
                // change only on the main thread.
                handler.post(new ActivitySkinUpdater(this, activity));
            }
        }
        return this;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        this.hasFocus = hasFocus;
        if (hasFocus && pending) {
            pending = false;
            // A pending change is applied once on regaining focus, so several resets while
            // unfocused collapse into this single update.
            apply();
        }
    }

    @Override
    public void detach() {
        manager.removeObserver(this);
    }

    @Override
    public void release() {
        detach();
        // Removing the handler's callbacks drops updates already posted, so none of them runs
        // after release.
        handler.removeCallbacksAndMessages(null);
        activity = null;
        factory = null;
    }
}
