/*
 * Builds a city switch button entirely in code. A white frame holds a centred, 30dp-high label
 * with a city-change icon on its left, plus a one-pixel divider at the bottom. The background,
 * icon, text colour and divider colour are registered as skin attributes through SkinHelper rather
 * than set directly. A tap anywhere on the frame goes to ChannelSelectClickListener.
 */
package com.iflytek.news.ui.newslist.view.special;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.iflytek.news.R;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.skin.manager.SkinHelper;
import com.iflytek.skin.manager.attr.ResourceAttr;

public class LocalChannelSelectBtnView extends FrameLayout {
    private View.OnClickListener clickListener;

    public LocalChannelSelectBtnView(Context context) {
        this(context, null);
    }

    public LocalChannelSelectBtnView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public LocalChannelSelectBtnView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.clickListener = new ChannelSelectClickListener(this);
        SkinHelper.create(this).addAttr("background", R.color.white);
        TextView textView = new TextView(context);
        // Width -2 wraps the text, the height is 30dp converted to pixels, and gravity 17 centres
        // the label in the frame.
        LayoutParams layoutParams = new LayoutParams(-2, ToastUtil.dpToPx(context, 30.0d));
        layoutParams.gravity = 17;
        addView(textView, layoutParams);
        textView.setCompoundDrawablePadding(ToastUtil.dpToPx(context, 3.0d));
        textView.setGravity(17);
        textView.setText("点击切换城市");
        textView.setTextSize(14.0f);
        ResourceAttr resourceAttr = new ResourceAttr("drawableLeft", R.drawable.news_ic_mainpage_city_change);
        ResourceAttr resourceAttr2 = new ResourceAttr("textColor", R.color.common_title_color);
        SkinHelper.create(textView).addAttrs(resourceAttr, resourceAttr2);
        // One pixel divider along the bottom edge
        View view = new View(context);
        // Width -1 fills the frame. The height is one raw pixel, not dp, so the divider stays one
        // pixel thick on every density.
        LayoutParams layoutParams2 = new LayoutParams(-1, 1);
        layoutParams2.gravity = 80;
        addView(view, layoutParams2);
        SkinHelper.create(view).addAttr("background", R.color.translucent_black_1f);
        setOnClickListener(this.clickListener);
    }
}
