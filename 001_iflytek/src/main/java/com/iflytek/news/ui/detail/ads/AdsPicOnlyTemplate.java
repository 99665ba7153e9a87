/*
 * Builds an ad view made only of the picture. It takes the screen width minus both side margins
 * and has createPicLayout size a frame to that width. It then loads the ad's material URL into the
 * frame through Glide, with the default picture as placeholder and error image. It returns null
 * when the context is null or the ad has no picture URL.
 */
package com.iflytek.news.ui.detail.ads;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.iflytek.common.util.net.NetworkUtils;
import com.iflytek.common.log.NewsLog;
import com.iflytek.news.R;
import com.iflytek.news.base.glidewrapper.RequestManagerWrapper;
import com.iflytek.news.business.ads.model.AdsInfo;
import com.iflytek.news.business.event.ImageData;

/**
 * Description: 只包含图片的广告模板
 */
public final class AdsPicOnlyTemplate extends AdsTemplate
{

    @Override
    public final View buildView(Context context, AdsInfo ad)
    {
        NewsLog.debug("AdsPicOnlyTemplate", "generateNewsView() adsInfo= " + ad);

        View adsItemView = null;

        if (context != null && hasPicture(ad)) {
            Resources res = context.getResources();
            int sidePadding = res.getDimensionPixelSize(R.dimen.common_margin_left_right);
            // 初始化图片
            ImageData picData = ad.getAdsMaterial();
            int imgWidth = picData.getWidth();
            int imgHeight = picData.getHeight();
            // Both side paddings are subtracted because the same padding is set on the returned
            // view below. For example, a 1080 px screen with 30 px padding gives a 1020 px picture
            // width, and createPicLayout scales the height from that width.
            int viewWidth = NetworkUtils.getScreenWidth() - sidePadding * 2; // 需要减去父视图的边框
            View adsPicView = createPicLayout(context, imgWidth, imgHeight, viewWidth, ad);
            adsItemView = adsPicView;
            // This literal is the id that createPicLayout assigns to its image view, so the lookup
            // finds that view.
            ImageView adView = (ImageView) adsPicView.findViewById(1593835521);
            RequestManagerWrapper.wrap(Glide.with(context))
                    .load(picData.getUrl())
                    .placeholder(R.drawable.news_pic_default)
                    .error(R.drawable.news_pic_default)
                    .intoView(adView);
            adsItemView.setPadding(sidePadding, 0, sidePadding, 0);
        }
        return adsItemView;
    }

}
