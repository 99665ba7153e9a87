package com.iflytek.news.ui.splash;

/**
 * Mvc模式中间接口，View的行为通过Listener传导
 */
public interface SplashViewListener
{
    /**
     * 广告被点击
     */
    void onAdsViewClick();

    /**
     * Skip被点击
     */
    void onSkipViewClick();

    /**
     * 加载广告图片完成
     */
    void onAdsShowComplete();
}
