/*
 * Home-screen helper that starts an automatic version check and shows the result in a dialog. It
 * registers on the HOME bus. When a OneShotFlag event arrives, it posts a ShieldDismissTask to the
 * main handler with a 1.5 second delay, and that task runs the check with this helper as the
 * callback. onCheckResult then shows AutoVersionCheckDialog, while the other lifecycle hooks do
 * nothing.
 */
package com.iflytek.news.ui.main.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.base.util.MainHandler;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.business.update.UpdateMode;
import com.iflytek.news.business.update.VersionInfo;
import com.iflytek.news.ui.splash.OneShotFlag;
import com.iflytek.news.ui.main.ContextRefHolder;
import com.iflytek.news.ui.versioncheck.AutoVersionCheckDialog;
import com.iflytek.news.ui.versioncheck.presenter.VersionCheckCallback;

/**
 * 版本更新逻辑
 * 
 */
public final class HomeVersionHelper extends HomeHelperBase implements VersionCheckCallback {
   
    public HomeVersionHelper(ContextRefHolder homeFragment) {
        super(homeFragment);
    }

    @Override
    protected final void register() {
        EventBuses.registerOnce(this, BusChannel.HOME);
    }

    @Override
    protected final void unregister() {
        EventBuses.unregisterOnce(this, BusChannel.HOME);
    }

    @Override
    protected final void onRecycle() {
        // DO NOTHING
    }

    @Override
    public final boolean handleKeyUp(int keyCode, KeyEvent event) {
        // Returns false, so this helper never claims key-up events.
        return false;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // DO NOTHING
    }

    @Override
    public final void onResume() {
        // DO NOTHING
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // DO NOTHING
    }

    @Override
    public final void onPause() {
        // DO NOTHING
    }

    @Override
    public final void onStop() {
        // DO NOTHING
    }

    @Override
    public final void onCheckResult(final UpdateMode checkResult, final VersionInfo versionInfo) {
        // Only the log line depends on versionInfo; the dialog is built and shown whatever
        // checkResult and versionInfo hold, null included.
        if (null != versionInfo) {
            NewsLog.debug("HomeVersionHelper", "onShow versioncheck = " + checkResult + " versioninfo = " +
                    versionInfo);
        }
        AutoVersionCheckDialog dialog = new AutoVersionCheckDialog(getActivityContext(), versionInfo);
        dialog.show();
    }

    public final void onEventMainThread(Object event) {
        NewsLog.debug("HomeVersionHelper", "onEventMainThread event = " + event);
        // Events of any other type are only logged. A OneShotFlag does not run the check here; the
        // check starts 1500 ms later from the main handler.
        if (null != event && event instanceof OneShotFlag) {
            // 去检查新版本信息
            try {
                // The catch only covers posting the task; anything the check throws later on the
                // handler is outside this try block.
                MainHandler.getHandler().postDelayed(new ShieldDismissTask(this), 1500L);
            } catch (Exception e) {
                NewsLog.error("HomeVersionHelper", "executeAfterShieldDismiss error happened", e);
            }
        }
    }
    
}
