/*
 * Wraps the splash layout without flow logic. It inflates the layout and keeps its child views,
 * loads the ad picture with a fade-in, and shows the skip countdown and source label when told to.
 * Clicks on the ad picture and on the skip text are forwarded to a SplashViewListener.
 * SplashImageListener reads adImageView and listener directly. inflate2 must run before loading,
 * showing or releasing, since it sets all the view fields.
 */
package com.iflytek.news.ui.splash;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.iflytek.common.log.NewsLog;
import com.iflytek.news.R;
import com.iflytek.news.base.glidewrapper.RequestManagerWrapper;
import com.iflytek.news.ui.newslist.view.base.EqualityRatioImageView;

/**
 * Description: 封装Splash相关信息，不负责业务逻辑
 */

public final class SplashView implements View.OnClickListener
{
    // 广告图片信息
    EqualityRatioImageView adImageView;

    private Context context;

    SplashViewListener listener;
    private Animation fadeInAnimation;
    private View rootView;
    private ImageView splashImageView;
    private TextView skipView;
    private TextView sourceView;
    private String sourceName;

    public SplashView(Context context)
    {
        this.context = context;
    }

    /**
     * 设置view监听器，view action事件传递
     */
    public final void setListener(SplashViewListener listener)
    {
        this.listener = listener;
    }

    /**
     * 通过Rootview为空判断是否已经inflate过
     */
    public final void inflate2()
    {
        // A second call keeps the existing layout but looks up the views and loads the animation
        // again.
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.news_splash_screen, null);
            // A clickable root consumes touches, so views beneath the splash do not receive them.
            rootView.setClickable(true);
        }

        adImageView = (EqualityRatioImageView) rootView.findViewById(R.id.adimageview);
        splashImageView = (ImageView) rootView.findViewById(R.id.splashview);
        skipView = (TextView) rootView.findViewById(R.id.ads_skip);
        sourceView = (TextView) rootView.findViewById(R.id.ads_source);

        fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.news_splash_fade_in);

        adImageView.setOnClickListener(this);
        skipView.setOnClickListener(this);
    }

    /**
     * 获取splash父view
     *
     * @return 返回Splash
     */
    public final View getRootView()
    {
        return rootView;
    }

    /**
     * 加载广告图片
     */
    public final void loadAdImage(String picPath)
    {
        // An empty path leaves the image untouched. Otherwise the view is shown at once and fades
        // in while Glide loads, and SplashImageListener reports when the picture is ready.
        if (!TextUtils.isEmpty(picPath)) {
            RequestManagerWrapper.wrap(Glide.with(context))
                    .load(picPath)
                    .listener(new SplashImageListener(this))
                    .intoView(adImageView);
            adImageView.setAnimation(fadeInAnimation);
            adImageView.invalidate();
            adImageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示最后的source信息
     */
    public final void showSourceText()
    {
        // sourceName comes from setSourceName, which the handler calls before the picture loads.
        sourceView.setText(sourceName + "广告");
        sourceView.setVisibility(View.VISIBLE);
    }

    /**
     * 广告源名称
     */
    public final void setSourceName(String sourceName)
    {
        this.sourceName = sourceName;
    }

    /**
     * 显示倒计时
     */
    public final void showSkipCount(int count)
    {
        // For example, a count of 3 shows "3 跳过".
        skipView.setText(count + " 跳过");
        skipView.setVisibility(View.VISIBLE);
    }

    /**
     * 释放资源
     */
    public final void release()
    {
        if (null != adImageView) {
            adImageView.setBackgroundDrawable(null);
        }
        fadeInAnimation.cancel();
    }

    @Override
    public final void onClick(View v)
    {
        int viewId = v.getId();
        // Routing is by view id, matching the two views that inflate2 registers as click sources.
        switch (viewId) {
            case R.id.adimageview:
                NewsLog.debug("NewsSplashView", "onClick adimageview");
                if (listener != null) {
                    listener.onAdsViewClick();
                }
                break;
            case R.id.ads_skip:
                NewsLog.debug("NewsSplashView", "onClick ads_skip");
                if (listener != null) {
                    listener.onSkipViewClick();
                }
                break;
            default:
                break;
        }
    }
}
