/*
 * Static helpers that fill list-item views: a default placeholder image, text that hides when
 * empty, count and comment-count strings, and a skinned label for ad or hot items. Labels go
 * through SkinHelper so that their color and background follow the current skin rather than being
 * set directly.
 */
package com.iflytek.news.ui.newslist.util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.iflytek.news.R;
import com.iflytek.news.base.glidewrapper.RequestManagerWrapper;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.business.newslist.cache.NewsCategory;
import com.iflytek.news.business.newslist.config.NewsInfo;
import com.iflytek.skin.manager.SkinHelper;
import com.iflytek.skin.manager.attr.ResourceAttr;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 主页视图处理helper
 */
public final class NewsViewHelper {

    /**
     * 加载占位图（只处理第一个视图）
     *
     * @param placeImageViews
     */
    public static void loadPlaceholderImage(Context context, ImageView... placeImageViews) {
        if (IflyHelper.isEmptyArray(placeImageViews)) {
            return;
        }

        // The loop body runs once and only touches the first view. The default drawable is set as
        // both the placeholder and the error image.
        for (int i = 0; i <= 0; i++) {
            ImageView imageView = placeImageViews[0];
            RequestManagerWrapper.wrap(Glide.with(context)).load("").placeholder(R.drawable.news_pic_default).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .error(R.drawable.news_pic_default).intoView(imageView);
        }
    }

    /**
     * 设置文本或者隐藏文本区域
     */
    public static void setTextOrHide(TextView view, String text) {
        if (view == null) {
            return;
        }

        if (IflyHelper.isEmptyString(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 转换显示数字格式
     * <p/>
     * <pre>
     * 形如：
     * 1、0-9999，直接显示
     * 2、超过万，9.0万、9.1万等等形式
     * </pre>
     *
     * @param statNum     需要显示的数字
     * @param hideIfZero  true，0不显示； false，0显示
     * @param defaultShow 默认显示
     * @return
     */
    public static String formatCount(int statNum, boolean hideIfZero, String defaultShow) {
        String numFormat = defaultShow;

        // A negative count, or zero when hideIfZero is true, returns defaultShow unchanged. Zero
        // with hideIfZero false falls through and yields "0".
        if (statNum < 0 || (hideIfZero && statNum == 0)) {
            return numFormat;
        }

        if (statNum < 10000) {
            numFormat = String.valueOf(statNum);
        } else {
            // Counts of 10000 and above are divided by 10000 and formatted to one decimal. For
            // example, 12345 becomes 1.2345, which formats as "1.2万", and 99999 becomes "10.0万".
            DecimalFormat decimalFormat = new DecimalFormat("#.0");
            numFormat = decimalFormat.format(statNum / 10000D) + "万";
        }

        return numFormat;
    }

    /**
     * 格式化评论数量
     *
     * @param comment
     * @return
     */
    public static String formatComment(NewsCategory infoType, int comment) {
        // Returns null, not an empty string, for ads, for a null category and for counts of zero
        // or less. Otherwise it appends "评论" to IflyHelper's formatted count.
        return infoType != null && NewsCategory.ad != infoType && comment > 0 ? IflyHelper.formatCount(comment) + "评论" : null;
    }

    /**
     * 处理广告、热点标签
     */
    public static void bindLabel(TextView labelView, NewsInfo info) {
        if (labelView ==  null) {
            return;
        }

        if (info == null) {
            labelView.setVisibility(View.GONE);
            return;
        }

        String text = "";
        int bgResId = 0;
        int textColorResId = 0;
        String flag = info.getExtraInfo();
        boolean hidden = true;
        // 只有广告、热点标签才显示
        if ("1".equals(flag)) {
            hidden = false;
            text = "广告";
            textColorResId = R.color.blue_2a90d7;
            bgResId = R.drawable.news_label_ads_bg;
        } else if ("3".equals(flag)) {
            hidden = false;
            text = "热点";
            textColorResId = R.color.news_common_red;
            bgResId = R.drawable.news_label_hot_bg;
        }

        labelView.setText(text);

        // 生效皮肤属性
        List<ResourceAttr> attrs = new ArrayList<ResourceAttr>();
        if (textColorResId != 0) {
            attrs.add(new ResourceAttr("textColor", textColorResId));
        }

        if (bgResId != 0) {
            attrs.add(new ResourceAttr("background", bgResId));
        }

        labelView.setVisibility(hidden ? View.GONE : View.VISIBLE);

        // 生成皮肤属性
        if (IflyHelper.isEmptyCollection(attrs)) {
            SkinHelper.create(labelView).reset();
        } else {
            SkinHelper.create(labelView).addAttrs(attrs).apply( false);
        }
    }
}
