/*
 * Base for the home helpers. It holds the host reference, gives null-tolerant access to its views
 * and contexts, and fixes the order of bus setup and teardown: register runs in the constructor,
 * and destroy runs unregister and then onRecycle.
 */
package com.iflytek.news.ui.main.home;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Toast;

import com.iflytek.news.ui.main.ContextRefHolder;
import com.iflytek.news.ui.main.HomeLifecycle;

abstract class HomeHelperBase implements HomeLifecycle {

    private ContextRefHolder host;

    public HomeHelperBase(ContextRefHolder cxt) {
        host = cxt;
        // Runs before the subclass's field initializers and constructor body, so an override must
        // not rely on subclass fields already being set.
        register();
    }

    protected final ViewGroup getContentContainer() {
        return (host != null && host.getRootView() != null) ? host.getRootView() : null;
    }

    protected final Context getAppContext() {
        return (host != null && host.getAppContext() != null) ? host.getAppContext() : null;
    }

    protected final Context getActivityContext() {
        return (host != null && host.getHostContext() != null) ? host.getHostContext() : null;
    }

    protected final Activity getActivity() {
        return (host != null) ? host.getActivity() : null;
    }

    protected final void showToast(String msg) {
        // Null or empty messages show no toast.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(getActivityContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    protected abstract void register();

    protected abstract void unregister();

    public void destroy() {
        unregister();
        onRecycle();
    }

    protected abstract void onRecycle();

}
