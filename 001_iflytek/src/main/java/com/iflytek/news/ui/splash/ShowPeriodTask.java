/*
 * Counts down the splash ad on the Timer's thread. Each run posts a skip-count update with
 * controller.remainingPeriods and decrements it. When the count reaches zero, the run posts the ad
 * timeout and cancels the task. Starting from 2, the runs post 2, then 1, then the timeout.
 */
package com.iflytek.news.ui.splash;

import com.iflytek.common.log.NewsLog;

import java.util.TimerTask;

/**
 * Description: 按秒展示倒计时
 */
final class ShowPeriodTask extends TimerTask
{

    final SplashController controller;

    ShowPeriodTask(SplashController controller)
    {
        this.controller = controller;
    }

    @Override
    public final void run()
    {
        NewsLog.debug("NewsSplashController", "ads show period count = " + controller.remainingPeriods);
        if (controller.remainingPeriods == 0) {
            controller.postMessage(SplashHandler.MSG_ADS_TIMEOUT, null, 0);
            cancel();
        }
        else {
            controller.postMessage(SplashHandler.MSG_UPDATE_SKIP, null, controller.remainingPeriods);
            controller.remainingPeriods--;
        }
    }
}
