package com.iflytek.news.ui.main;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/**
 * 上下文引用
 *
 */

public final class ContextRefHolder {
    /** ApplicationContext */
    private WeakReference<Context> appContext;
    /** Activity */
    private WeakReference<Activity> activity;
    /** HostContext */
    private WeakReference<Context> hostContext;
    /** 根视图 */
    private WeakReference<ViewGroup> rootView;

    /**
     * Gets app context.
     *
     * @return the app context
     */
    public final Context getAppContext() {
        return appContext != null ? appContext.get() : null;
    }

    /**
     * Sets app context.
     *
     * @param appContext the app context
     */
    public final void setAppContext(Context appContext) {
        if (appContext != null) {
            this.appContext = new WeakReference<Context>(appContext);
        }
    }

    /**
     * Gets activity.
     *
     * @return the activity
     */
    public final Activity getActivity() {
        return activity != null ? activity.get() : null;
    }

    /**
     * Gets host context.
     *
     * @return the host context
     */
    public final Context getHostContext() {
        return hostContext != null ? hostContext.get() : null;
    }

    /**
     * Sets host context.
     *
     * @param hostContext the host context
     */
    public final void setHostContext(Context hostContext) {
        if (hostContext != null) {
            this.hostContext = new WeakReference<Context>(hostContext);
            if (hostContext instanceof Activity) {
                activity = new WeakReference<Activity>((Activity) hostContext);
            }
        }
    }

    /**
     * Gets root view.
     *
     * @return the root view
     */
    public final ViewGroup getRootView() {
        return rootView != null ? rootView.get() : null;
    }

    /**
     * Sets root view.
     *
     * @param decorView the decor view
     */
    public final void setRootView(ViewGroup decorView) {
        if (decorView != null) {
            this.rootView = new WeakReference<ViewGroup>(decorView);
        }
    }

    /**
     * Clear refs.
     */
    public final void clearRefs() {
        if (activity != null) {
            activity.clear();
        }

        if (hostContext != null) {
            hostContext.clear();
        }

        if (rootView != null) {
            rootView.clear();
        }

        if(appContext != null) {
            appContext.clear();
        }
    }
}
