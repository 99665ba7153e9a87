/*
 * Glide listener for the splash ad picture. On a successful load it reports completion to the
 * view's listener, which starts the countdown, and then sets the image view's aspect ratio from
 * the bitmap. Both callbacks return false so Glide still applies its usual handling. A failed load
 * reports nothing, leaving the 3 s image timeout to end the splash.
 */
package com.iflytek.news.ui.splash;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.iflytek.common.log.NewsLog;

/**
 * Description: 广告图片listener
 */
final class SplashImageListener implements RequestListener
{

    final SplashView owner;

    SplashImageListener(SplashView owner)
    {
        this.owner = owner;
    }

    @Override
    public final boolean onException(Exception exception, Object model, Target target, boolean isFirstResource)
    {
        NewsLog.debug("NewsSplashView", "ads imageView onLoadFailed");
        return false;
    }

    @Override
    public final boolean onResourceReady(Object obj, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource)
    {
        GlideDrawable drawable = (GlideDrawable) obj;
        NewsLog.debug("NewsSplashView", "ads imageView onLoadComplete");
        if (owner.listener != null) {
            owner.listener.onAdsShowComplete();
        }
        if (drawable instanceof GlideBitmapDrawable) {
            // 获取高度和宽度，计算比例值
            Bitmap bm = ((GlideBitmapDrawable) drawable).getBitmap();
            if (bm != null && bm.getWidth() > 0 && bm.getHeight() > 0) {
                // The ratio is width over height; for example, 720x1280 gives 0.5625. Zero sizes
                // are skipped by the check above, so no division by zero occurs.
                owner.adImageView.setRatio((float) ((double) bm.getWidth() / bm.getHeight()));
            }
        }
        return false;
    }
}
