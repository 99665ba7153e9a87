/*
 * Builds a vertical ad block with an optional picture on top and a one-line gray title below, both
 * inside equal side padding. The picture part comes from AdsTemplate.createPicLayout and is filled
 * through Glide only when hasPicture finds a material URL. Without one, the block holds only the
 * title. It returns null only when the context or the ad is null, so an ad without a picture still
 * yields a view.
 */
package com.iflytek.news.ui.detail.ads;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.iflytek.common.util.net.NetworkUtils;
import com.iflytek.common.log.NewsLog;
import com.iflytek.news.R;
import com.iflytek.news.base.glidewrapper.RequestManagerWrapper;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.business.ads.model.AdsInfo;
import com.iflytek.news.business.event.ImageData;

/**
 * Description: 图文广告模板
 */
public final class AdsPicTextTemplate extends AdsTemplate
{
    @Override
    public final View buildView(Context context, AdsInfo ad)
    {
        NewsLog.debug("AdsPicTextTemplate", "generateNewsView() adsInfo= " + ad);

        LinearLayout adsItemView = null;

        if (context != null && ad != null) {
            Resources res = context.getResources();
            int sidePadding = res.getDimensionPixelSize(R.dimen.common_margin_left_right);
            // 布局大小
            adsItemView = new LinearLayout(context);
            adsItemView.setOrientation(LinearLayout.VERTICAL);
            // The padding is set on the container, so the picture width below must subtract it
            // twice to fit inside.
            adsItemView.setPadding(sidePadding, 0, sidePadding, 0);

            // 初始化图片
            // 需要减去父视图的边框
            if (hasPicture(ad)) {
                ImageData picData = ad.getAdsMaterial();
                int imgWidth = picData.getWidth();
                int imgHeight = picData.getHeight();
                int viewWidth = NetworkUtils.getScreenWidth() - sidePadding * 2;
                View adsPicView = createPicLayout(context, imgWidth, imgHeight, viewWidth, ad);
                // This is the same literal id that createPicLayout sets on its image view.
                final ImageView adView = (ImageView) adsPicView.findViewById(1593835521);
                RequestManagerWrapper.wrap(Glide.with(context))
                        .load(picData.getUrl())
                        .placeholder(R.drawable.news_pic_default)
                        .error(R.drawable.news_pic_default)
                        .intoView(adView);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                adsItemView.addView(adsPicView, params);
            }

            // 初始化文字
            TextView adText = new TextView(context);
            // The title reuses the static tag text size. It is limited to one line with a trailing
            // ellipsis, so a long title never wraps.
            adText.setTextColor(adText.getResources().getColor(R.color.gray_99));
            adText.setTextSize(tagTextSize);
            adText.setSingleLine(true);
            adText.setEllipsize(TextUtils.TruncateAt.END);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Both margins are converted from dp, giving 10 dp above the title and 20 dp to its
            // left, inside the padded container.
            params.topMargin = ToastUtil.dpToPx(context, 10.0);
            params.leftMargin = ToastUtil.dpToPx(context, 20.0);
            adsItemView.addView(adText, params);
            // The text is filled last, after the view is in the container, from the ad's title
            // through ToastUtil.setTextSafely.
            ToastUtil.setTextSafely(adText, ad.getTitle());
        }
        return adsItemView;
    }

}
