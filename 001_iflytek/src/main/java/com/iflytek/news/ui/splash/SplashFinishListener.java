package com.iflytek.news.ui.splash;

/**
 * Description: Splash显示结束
 */
public interface SplashFinishListener
{
    /**
     * Splash显示结束
     */
    void onSplashFinished();
}
