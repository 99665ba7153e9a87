/*
 * Holds the splash flow's state machine on the main looper, keyed by message code. The 2 s fetch
 * timeout (MSG_DELAY) and the ad result (MSG_SHOW_ADS) meet through adsResultReady and
 * delayTimedOut. If the timeout comes first the splash ends and a later result is dropped; if the
 * result comes first the ad is shown. A shown ad arms a 3 s image timeout, which
 * MSG_ADS_SHOW_COMPLETE cancels when the picture loads and then starts a one-second countdown
 * Timer. Clicks, the countdown end and both timeouts all lead to controller.finishSplash, which
 * ignores repeats.
 */
package com.iflytek.news.ui.splash;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.ads.AdsActionHelper;
import com.iflytek.news.business.ads.AdsInfoController;
import com.iflytek.news.business.ads.model.AdsInfo;
import com.iflytek.news.business.event.ImageData;

import java.util.Timer;
import java.util.List;

/**
 * Description: Handler定义
 */
final class SplashHandler extends Handler
{

    /**
     * 获取超过2s，超时
     */
    static final int MSG_DELAY = 0x1;

    /**
     * 展示广告信息
     */
    static final int MSG_SHOW_ADS = 0x2;

    /**
     * 更新跳过
     */
    static final int MSG_UPDATE_SKIP = 0x3;

    /**
     * 广告点击
     */
    static final int MSG_ADS_CLICK = 0x4;

    /**
     * Skip点击
     */
    static final int MSG_SKIP_CLICK = 0x5;

    /**
     * 广告展示超时
     */
    static final int MSG_ADS_TIMEOUT = 0x6;

    /**
     * 广告展示完成
     */
    static final int MSG_ADS_SHOW_COMPLETE = 0x7;

    /**
     * 广告图片加载超过3秒，超时
     */
    final static int MSG_ASD_SHOW_TIMEOUT = 0x8;

    final SplashController controller;

    public SplashHandler(SplashController controller, Looper looper)
    {
        super(looper);
        this.controller = controller;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        switch (msg.what) {
            case MSG_DELAY:
                NewsLog.debug("NewsSplashController",
                        "MSG_DELAY has ads result = " + controller.adsResultReady);
                // 超过2s，取消显示，检测是否已经获取到结果
                controller.delayTimedOut = true;
                // If the result has already arrived, the splash stays up. Otherwise it ends now,
                // and any later MSG_SHOW_ADS finds delayTimedOut set.
                if (!controller.adsResultReady) {
                    // 获取结果超过2s，直接返回切换
                    controller.finishSplash();
                }
                break;
            case MSG_SHOW_ADS:
                NewsLog.debug("NewsSplashController", "MSG_SHOW_ADS");
                controller.adsResultReady = true;
                // A result that arrives after the 2 s fallback is discarded rather than shown.
                if (controller.delayTimedOut) {
                    NewsLog.debug("NewsSplashController", "delayTimeOut not show splash ads | return");
                    // 获取到广告超过2s，则直接走正常流程
                    controller.finishSplash();
                }
                else {
                    boolean adsShown = false;
                    // Only the first ad is used, and only if it has a non-empty action and picture
                    // URL and the view still exists. If any of these is missing, adsShown stays
                    // false and the splash ends.
                    if (msg != null && msg.obj instanceof List<?>) {
                        List<AdsInfo> list = (List<AdsInfo>) msg.obj;
                        if (list != null && list.size() > 0) {
                            AdsInfo ad = list.get(0);
                            if (ad != null) {
                                String action = ad.getAction();
                                ImageData img = ad.getAdsMaterial();
                                if (img != null) {
                                    String picPath = img.getUrl();
                                    if (!TextUtils.isEmpty(action) && !TextUtils.isEmpty(picPath)) {
                                        controller.adsInfo = ad;// 保存adinfo
                                        if (controller.splashView != null) {
                                            NewsLog.debug("NewsSplashController",
                                                    "splash view picUrl = " + picPath);
                                            controller.splashView.loadAdImage(picPath);
                                            String sourceName = ad.getAdsTag();
                                            controller.splashView.setSourceName(sourceName);
                                            // The ad controller is told about the ad when loading
                                            // starts, not when the picture appears.
                                            AdsInfoController.getInstance().handleShowAdsInfo2(ad);
                                            // 3s后显示超时
                                            sendEmptyMessageDelayed(MSG_ASD_SHOW_TIMEOUT, 3000);
                                            adsShown = true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (!adsShown) {
                        controller.finishSplash();
                    }
                }
                break;
            case MSG_UPDATE_SKIP:
                NewsLog.debug("NewsSplashController", "MSG_UPDATE_SKIP");
                // 更新跳过按钮
                if (controller.splashView != null) {
                    // arg1 carries the count posted by ShowPeriodTask.
                    controller.splashView.showSkipCount(msg.arg1);
                }
                break;
            case MSG_ADS_CLICK:
                NewsLog.debug("NewsSplashController",
                        "MSG_ADS_CLICK isAdsDelayTimeout = " + controller.adsDelayTimedOut);
                // Clicks are ignored once the countdown has ended. The timer is stopped first, so
                // no further ticks are posted while the click is handled.
                if (!controller.adsDelayTimedOut) {
                    if (controller.showTimer != null) {
                        controller.showTimer.cancel();
                        controller.showTimer = null;
                    }
                    // Without a stored ad, a picture click neither opens anything nor ends the
                    // splash.
                    if (controller.adsInfo != null) {
                        AdsActionHelper.handleClick2(controller.context, controller.adsInfo);
                        controller.finishSplash();
                    }
                }
                break;
            case MSG_SKIP_CLICK:
                NewsLog.debug("NewsSplashController",
                        "MSG_SKIP_CLICK isAdsDelayTimeout = " + controller.adsDelayTimedOut);
                if (!controller.adsDelayTimedOut) {
                    if (controller.showTimer != null) {
                        controller.showTimer.cancel();
                        controller.showTimer = null;
                    }
                    controller.finishSplash();
                }
                break;
            case MSG_ADS_TIMEOUT:
                NewsLog.debug("NewsSplashController", "MSG_ADS_TIMEOUT");
                // The flag is set before finishing so that any later click is ignored.
                controller.adsDelayTimedOut = true;
                controller.finishSplash();
                break;
            case MSG_ADS_SHOW_COMPLETE:
                NewsLog.debug("NewsSplashController", "MSG_ADS_SHOW_COMPLETE");
                // A load that completes after the 3 s image timeout, or after the view is
                // released, does nothing.
                if (!controller.showTimedOut && controller.splashView != null) {
                    // 删除超时事件
                    removeMessages(MSG_ASD_SHOW_TIMEOUT);
                    // 广告加载完成，显示skip，开始倒计时
                    controller.splashView.showSkipCount(3);
                    // 启动一个倒计时
                    try {
                        // The null check keeps a repeated completion from starting a second timer.
                        // The first tick comes after 1 s, so the 3 shown here is followed by the
                        // task's 2 and 1, and then the timeout.
                        if (controller.showTimer == null) {
                            controller.showTimer = new Timer();
                            controller.showTimer.schedule(new ShowPeriodTask(controller), 1000, 1000);
                        }
                    }
                    catch (Exception e) {
                        NewsLog.error("NewsSplashController", "", e);
                    }
                    // The source label appears only now, using the name saved during MSG_SHOW_ADS.
                    controller.splashView.showSourceText();
                }
                break;
            case MSG_ASD_SHOW_TIMEOUT:
                NewsLog.debug("NewsSplashController", "MSG_ASD_SHOW_TIMEOUT");
                // 广告加载超过3s，此处需要关闭
                controller.showTimedOut = true;
                // Because showTimedOut was set just above, a late MSG_ADS_SHOW_COMPLETE skips the
                // countdown.
                controller.finishSplash();
                break;
            default:
                break;
        }
    }
}
