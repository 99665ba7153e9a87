/*
 * Delayed task that HomeVersionHelper posts to start the automatic version check, passing the
 * helper as the callback that later receives onCheckResult.
 */
package com.iflytek.news.ui.main.home;

import com.iflytek.news.ui.versioncheck.presenter.VersionAutoUpdatePresenter;

final class ShieldDismissTask implements Runnable {
    final HomeVersionHelper homeHelper;

    ShieldDismissTask(HomeVersionHelper helper) {
        homeHelper = helper;
    }

    @Override
    public final void run() {
        VersionAutoUpdatePresenter.getInstance(homeHelper.getAppContext()).checkVersion(homeHelper);
    }
}
