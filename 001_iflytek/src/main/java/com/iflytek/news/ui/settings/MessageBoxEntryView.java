package com.iflytek.news.ui.settings;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iflytek.common.settings.SettingsManager;
import com.iflytek.news.R;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.business.event.EventBaseParam;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.business.notice.event.EventNotice;
import com.iflytek.skin.manager.SkinHelper;

/**
 * “我的消息”设置项
 */
public final class MessageBoxEntryView extends SettingItemView {

    /**
     * Package-private so MessageBoxClickListener can hide the dot.
     */
    ImageView redDotView;

    public MessageBoxEntryView(Context context) {
        super(context);
    }

    @Override
    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Listens on USER_TAB only while attached to a window.
        EventBuses.getBus(BusChannel.USER_TAB).register(this);
    }

    @Override
    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBuses.getBus(BusChannel.USER_TAB).unregister(this);
    }

    @Override
    protected final void init(Context context) {
        SkinHelper.create(this).addAttr("background", R.drawable.news_list_item_bg).apply(true);

        setOnClickListener(new MessageBoxClickListener(this));

        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setGravity(Gravity.CENTER);

        TextView titleView = new TextView(context);
        SkinHelper.create(titleView).addAttr("textColor", R.color.gray_50).apply(false);
        titleView.setTextSize(16);
        LinearLayout.LayoutParams titleViewLayoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleViewLayoutParams.weight = 1;
        container.addView(titleView, titleViewLayoutParams);
        titleView.setText("我的消息");

        //红点
        redDotView = new ImageView(context);
        // The dot is a 6dp square with a 10dp gap before the arrow.
        int redDotSize = ToastUtil.dpToPx(context, 6);
        LinearLayout.LayoutParams redDotViewLayoutParams = new LinearLayout.LayoutParams(redDotSize, redDotSize);
        redDotViewLayoutParams.rightMargin = ToastUtil.dpToPx(context, 10);

        redDotView.setImageResource(R.drawable.news_shape_circle);
        container.addView(redDotView, redDotViewLayoutParams);

        // Starts from the stored settings-dot flag, which defaults to false.
        boolean isRedDotVisible = SettingsManager.getInstance().getBoolean2(RedDotPreferences.KEY_SHOW_MESSAGE_RED_DOT_SETTING, false);
        if (isRedDotVisible) {
            redDotView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the dot's space, so the title and arrow do not
            // shift.
            redDotView.setVisibility(View.INVISIBLE);
        }

        // 箭头
        ImageView arrow = new ImageView(context);
        LinearLayout.LayoutParams arrowLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        arrow.setImageResource(R.drawable.news_ic_list_arrow_left);
        container.addView(arrow, arrowLayoutParams);

        int margin = ToastUtil.dpToPx(context, 15);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.leftMargin = margin;
        layoutParams.rightMargin = margin;
        addView(container, layoutParams);
    }

    /**
     * Null and non-notice events are ignored. A count above 0 only shows the dot; the stored flag
     * is not written here, and this method never hides the dot.
     */
    public final void onEventMainThread(EventBaseParam param) {
        if (param == null) {
            return;
        }
        if (param instanceof EventNotice) {
            EventNotice eventNotice = (EventNotice) param;
            if (eventNotice.getNoticeCount() > 0) {
                if (redDotView != null) {
                    redDotView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public final int getItemOffset() {
        // Offset of 8dp, the same as CommonSettingItemView.
        return ToastUtil.dpToPx(getContext(), 8);
    }
}
