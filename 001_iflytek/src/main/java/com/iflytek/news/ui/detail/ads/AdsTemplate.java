/*
 * Chooses and builds ad views. createAdsView picks a concrete template from the ad's extra-info
 * string and calls its buildView. The subclasses share createPicLayout, which builds a scaled
 * picture with a bottom-right ad tag, and hasPicture, which checks for a material URL. The picture
 * view gets a fixed literal id that subclasses use to find it and load the image themselves.
 * tagTextSize is one static value used by every tag and by the pic-text title.
 */
package com.iflytek.news.ui.detail.ads;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.news.R;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.business.ads.model.AdsInfo;
import com.iflytek.news.business.event.ImageData;
import com.iflytek.skin.manager.SkinHelper;
import com.iflytek.skin.manager.view.ShadowImageView;

/**
 * Description: 抽象广告类
 */

public abstract class AdsTemplate
{

    /**
     * 标签文字默认大小
     */
    protected static int tagTextSize = 9;

    /**
     * 构建广告
     *
     * @param context 上下文
     * @param ad      广告信息
     * @return 广告view
     */
    public static View createAdsView(Context context, AdsInfo ad)
    {
        View adView = null;
        if (ad != null) {
            AdsTemplate adsTemplate;
            String templateId = ad.getExtraInfo();
            // Template ids are compared as strings: "3" picks picture-with-title and "2" picks
            // picture-only. Any other value, including null, returns null, so no ad view is made.
            if ("3".equals(templateId)) {
                adsTemplate = new AdsPicTextTemplate();
            }
            else if ("2".equals(templateId)) {
                adsTemplate = new AdsPicOnlyTemplate();
            }
            else {
                // 未知的广告类型，不算作广告
                return null;
            }
            // buildView can still return null, for example for a picture-only ad without a
            // material URL, so callers must check the result.
            adView = adsTemplate.buildView(context, ad);
        }
        return adView;
    }

    /**
     * 构建下边标签样式
     *
     * @param context   上下文
     * @param width     原图宽高
     * @param viewWidth 适应布局宽
     */
    protected static View createPicLayout(Context context, int width, int height, int viewWidth, AdsInfo adsInfo)
    {
        // Subclasses look up the image view by this same literal, so both places must change
        // together.
        final int adViewId = 1593835521;
        FrameLayout rootLayout = new FrameLayout(context);
        ShadowImageView adView = new ShadowImageView(context);
        // Binds the image's drawShadow attribute to the night shadow color resource through
        // SkinHelper.
        SkinHelper.create(adView).addAttr("drawShadow", R.color.news_pic_night_shadow_color).apply(false);

        adView.setId(adViewId);
        adView.setAdjustViewBounds(true);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);


        // FIT_XY with adjusted bounds stretches the bitmap into whatever height is set below, so
        // the height must carry the material's aspect ratio.
        adView.setScaleType(ImageView.ScaleType.FIT_XY);
        rootLayout.addView(adView, layoutParams);

        // 设置图片显示大小
        if (width > 0 && height > 0 && viewWidth > 0) {
            // With a known size, the height keeps the material's aspect ratio at viewWidth. For
            // example, 600x300 at viewWidth 1020 gives 300*1020/600 = 510 px. The multiplication
            // is done in double and the cast truncates the result.
            ViewGroup.LayoutParams params = adView.getLayoutParams();
            params.height = (int) ((double) height * viewWidth / width);
            adView.setLayoutParams(params);
        }
        else {
            // If any of the three sizes is zero or negative, the view fills the width and wraps
            // its content, capped at a maximum height taken from resources.
            ViewGroup.LayoutParams params = adView.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            adView.setMaxHeight(context.getResources().getDimensionPixelSize(R.dimen.news_item_middle_pic_max_height));
            adView.setLayoutParams(params);
        }

        // 设置右下角标签
        TextView tagTextView = new TextView(context);
        // The tag's white text color is bound through SkinHelper so it follows skin changes.
        SkinHelper.create(tagTextView).addAttr("textColor", R.color.white_text).apply(true);
        tagTextView.setTextSize(tagTextSize);
        tagTextView.setBackgroundResource(R.drawable.news_ad_tip_bg);

        //居中
        tagTextView.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams tagParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ToastUtil.dpToPx(context, 20.0));
        // The tag sits in the frame's bottom-right corner, 5 dp from both edges. It is 20 dp tall
        // and as wide as its text plus 4 dp padding on each side.
        tagParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        tagParams.bottomMargin = tagParams.rightMargin = ToastUtil.dpToPx(context, 5.0);
        rootLayout.addView(tagTextView, tagParams);
        String tagContent = adsInfo.getAdsTag();
        // The label is the ad's tag text followed by the word for ad; a tag "X" shows "X广告".
        tagTextView.setText(tagContent + "广告");
        int paddingTopBottom = ToastUtil.dpToPx(context, 2.0);
        int paddingLeftRight = ToastUtil.dpToPx(context, 4.0);
        tagTextView.setPadding(paddingLeftRight, paddingTopBottom, paddingLeftRight, paddingTopBottom);
        return rootLayout;
    }

    /**
     * 构建广告
     */
    protected abstract View buildView(Context context, AdsInfo ad);

    /**
     * 判断是否有图片
     */
    protected static boolean hasPicture(AdsInfo ad)
    {
        // Returns true only when the ad, its material and a URL that IflyHelper.isEmptyString does
        // not reject all exist. A null at any step gives false.
        if (ad != null) {
            ImageData img = ad.getAdsMaterial();
            if (img != null) {
                String url = img.getUrl();
                if (!IflyHelper.isEmptyString(url)) {
                    return true;
                }
            }
        }
        return false;
    }

}
