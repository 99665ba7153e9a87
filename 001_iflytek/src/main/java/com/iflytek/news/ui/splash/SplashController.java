/*
 * Runs the splash ad flow. On create it requests splash ads for one screen-scaled template and
 * arms a 2 s fallback. The ads event bus delivers the result, and SplashHandler on the main looper
 * turns results, clicks, image loads and countdown ticks into state changes. The volatile flags
 * and remainingPeriods are shared with SplashHandler and ShowPeriodTask, which read and write them
 * directly. finishSplash ends the flow once: it stops the countdown timer, tells the finish
 * listener, releases the view and leaves the event bus.
 */
package com.iflytek.news.ui.splash;

import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.iflytek.common.log.NewsLog;
import com.iflytek.common.log.TimingLog;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.business.ads.AdsInfoController;
import com.iflytek.news.business.ads.EventAdsList;
import com.iflytek.news.business.ads.model.AdsInfo;
import com.iflytek.news.business.ads.model.AdsTemplates;
import com.iflytek.news.business.event.EventBaseParam;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * Description: Splash控制类
 */

public final class SplashController implements SplashViewListener
{
    /**
     * 广告SDK
     */
    private AdsInfoController adsManager;

    /**
     * This listener is told once when the flow ends; while it is null, finishing notifies no one.
     */
    private SplashFinishListener listener;

    /**
     * 用于控制倒计时
     */
    Timer showTimer;

    private SplashHandler handler;

    SplashView splashView;

    /**
     * APP上下文信息
     */
    Context context;

    // 是否全部完成
    private volatile boolean finished = false;

    // 获取广告最大耗时，到达此时判断广告状态
    volatile boolean delayTimedOut = false;

    // 广告展示倒计时是否已结束
    volatile boolean adsDelayTimedOut = false;

    // 是否已经获取到可用数据
    volatile boolean adsResultReady = false;

    // 是否已经展示超时
    volatile boolean showTimedOut = false;

    // 广告展示倒计时
    int remainingPeriods = 2;

    /**
     * Holds the ad being shown, stored by MSG_SHOW_ADS and used when the picture is clicked.
     */
    AdsInfo adsInfo;

    public SplashController(Context context)
    {
        this.context = context;
        adsManager = AdsInfoController.getInstance();
        splashView = new SplashView(context);
        splashView.inflate2();
        splashView.setListener(this);
        // Registers for ADS channel events, which arrive in onEventMainThread; finishSplash undoes
        // this registration.
        EventBuses.register2(this, BusChannel.ADS);
        // 构建handler
        handler = new SplashHandler(this, Looper.getMainLooper());
    }

    /**
     * 设置splash监听器
     *
     * @param listener listener
     */
    public final void setListener(SplashFinishListener listener)
    {
        this.listener = listener;
    }

    /**
     * 获取新闻splash界面
     *
     * @return view
     */
    public final View getSplashView()
    {
        // Returns null once finishSplash has released the view.
        return splashView != null ? splashView.getRootView() : null;
    }

    /**
     * 生命周期oncreate，启动广告显示
     */
    public final void handleOnCreate()
    {
        TimingLog.debug("NewsSplashController", "handleOnCreate");
        List<AdsTemplates> templates = new ArrayList<>();
        AdsTemplates template = new AdsTemplates();
        template.setTemplateId("1");
        // The requested template size is 720x1032, scaled to the screen by
        // ToastUtil.scaleToScreen.
        template.setTemplateWidth(String.valueOf(ToastUtil.scaleToScreen(720)));
        template.setTemplateHeight(String.valueOf(ToastUtil.scaleToScreen(1032)));
        templates.add(template);
        NewsLog.debug("NewsSplashController", "templates = " + templates);
        // If the ad request never answers, the delayed MSG_DELAY below still ends the splash after
        // 2 s.
        if (adsManager != null) {
            adsManager.requestSplashAds2(templates);
        }
        // 2s超时
        handler.sendEmptyMessageDelayed(SplashHandler.MSG_DELAY, 2000L);
    }

    public final void handleOnStop()
    {
        NewsLog.debug("NewsSplashController", "handleOnStop");
        // Stopping ends the splash. A later destroy call is then ignored through the finished
        // flag.
        finishSplash();
    }

    public final void handleOnDestroy()
    {
        NewsLog.debug("NewsSplashController", "handleOnDestory");
        finishSplash();
    }

    /**
     * 接收获取广告结束
     *
     * @param baseParam 参数
     */
    public final void onEventMainThread(EventBaseParam baseParam)
    {
        // Only a non-empty list cancels the 2 s fallback. An empty or null list leaves the
        // fallback pending, so the splash ends when it fires.
        if (baseParam != null && baseParam instanceof EventAdsList) {
            EventAdsList event = (EventAdsList) baseParam;
            NewsLog.debug("NewsSplashController", "onEventMainThread");
            List<AdsInfo> adsInfoList = event.getAdsInfoList();
            if (adsInfoList != null && adsInfoList.size() > 0) {
                handler.removeMessages(SplashHandler.MSG_DELAY);
                postMessage(SplashHandler.MSG_SHOW_ADS, adsInfoList, 0);
            }
            else {
                NewsLog.debug("NewsSplashController", "no ads data");
            }
        }
    }

    /**
     * 发送消息
     *
     * @param what what值
     * @param obj  对象
     * @param arg1 arg1
     */
    final void postMessage(int what, Object obj, int arg1)
    {
        // The message is taken from the handler's pool and run on the main looper. Calls from the
        // Timer thread therefore have their work done on the main thread.
        Message message = handler.obtainMessage();
        message.what = what;
        message.obj = obj;
        message.arg1 = arg1;
        handler.sendMessage(message);
    }

    /**
     * 完成广告流程
     */
    final void finishSplash()
    {

        // The finished flag turns every call after the first into a no-op, because stop, destroy,
        // timeouts and clicks can all reach this method.
        if (finished) {
            NewsLog.debug("NewsSplashController", "handleFinish already finished");
            return;
        }
        finished = true;
        if (showTimer != null) {
            showTimer.cancel();
            showTimer = null;
        }

        // The listener is told before the view is released.
        if (listener != null) {
            listener.onSplashFinished();
        }

        if (splashView != null) {
            splashView.release();
            splashView = null;
        }

        EventBuses.unregister2(this, BusChannel.ADS);

    }

    /**
     * View callbacks become handler messages, so their logic runs in SplashHandler in message
     * order.
     */
    @Override
    public final void onAdsViewClick()
    {
        NewsLog.debug("NewsSplashController", "onAdsViewClick");
        handler.sendEmptyMessage(SplashHandler.MSG_ADS_CLICK);
    }

    @Override
    public final void onSkipViewClick()
    {
        NewsLog.debug("NewsSplashController", "onSkipViewClick");
        handler.sendEmptyMessage(SplashHandler.MSG_SKIP_CLICK);
    }

    @Override
    public final void onAdsShowComplete()
    {
        NewsLog.debug("NewsSplashController", "onAdsShowComplete");
        handler.sendEmptyMessage(SplashHandler.MSG_ADS_SHOW_COMPLETE);
    }
}
