/*
 * Builds the "common settings" row in code: a title that takes the spare width, followed by a
 * right-hand arrow image, inside a horizontal centered container. The whole row is clickable and
 * goes through CommonSettingClickListener to CommonSetActivity. getItemOffset reports 8 dp,
 * converted to pixels.
 */
package com.iflytek.news.ui.settings;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iflytek.news.R;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.skin.manager.SkinHelper;

/**
 * 常用设置项控件
 */
public final class CommonSettingItemView extends SettingItemView {

    public CommonSettingItemView(Context context) {
        super(context);
    }

    @Override
    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected final void init(Context context) {
        SkinHelper.create(this).addAttr("background", R.drawable.news_list_item_bg).apply(true);

        // The listener is set on the row itself, not on the arrow, so the whole row area is the
        // tap target.
        setOnClickListener(new CommonSettingClickListener(this));

        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setGravity(Gravity.CENTER);

        TextView titleView = new TextView(context);
        SkinHelper.create(titleView).addAttr("textColor", R.color.gray_50).apply(false);
        titleView.setTextSize(16);
        // Width 0 with weight 1 lets the title absorb all leftover width, pushing the arrow to the
        // right end.
        LinearLayout.LayoutParams titleViewLayoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleViewLayoutParams.weight = 1;
        container.addView(titleView, titleViewLayoutParams);
        titleView.setText(R.string.setting_common);

        ImageView arrow = new ImageView(context);
        LinearLayout.LayoutParams arrowLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        arrow.setImageResource(R.drawable.news_ic_list_arrow_left);
        container.addView(arrow, arrowLayoutParams);

        // Left and right margins of 15dp inset the content from the row edges; top and bottom get
        // none.
        int margin = ToastUtil.dpToPx(context, 15);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.leftMargin = margin;
        layoutParams.rightMargin = margin;
        addView(container, layoutParams);
    }

    @Override
    public final int getItemOffset() {
        // Returns 8 passed through ToastUtil.dpToPx for this view's context.
        return ToastUtil.dpToPx(getContext(), 8);
    }
}
