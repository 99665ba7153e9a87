/*
 * Builds a drop-down panel of setting entries for the news detail title bar, with one row per item
 * in a class-wide list and dividers between rows. Each row's click goes to a listener bound to its
 * item, and the container has its own click listener. The expanded flag and the container's
 * visibility are flipped together by toggleExpanded, which both an outside touch and a title
 * refresh call.
 */
package com.iflytek.news.ui.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iflytek.news.R;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.business.event.EventItem;
import com.iflytek.skin.manager.SkinHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 新闻详情右侧按钮弹出框
 */
public class NewsDetailSettingView extends LinearLayout {
    /**
     * Shared by every instance and filled once by the static block, so all panels show the same
     * two items in this order.
     */
    private static List<EventItem> settingItems = new ArrayList<>();

    static {
        //设置按钮弹出框内条目数据集合
        settingItems.add(new NightModeSettingItem());
        settingItems.add(new FontSizeSettingItem());
    }

    private LinearLayout itemContainer;
    /**
     * Maps each item to its inflated row so titles can be refreshed later; the static list holds
     * the keys, so entries are not dropped while the list keeps them.
     */
    private WeakHashMap<EventItem, View> itemViewMap;
    boolean expanded = false;

    public NewsDetailSettingView(Context context) {
        this(context, null);
    }

    public NewsDetailSettingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewsDetailSettingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        itemViewMap = new WeakHashMap<>();
        LayoutInflater.from(context).inflate(R.layout.news_title_setting_view_layout, this);
        itemContainer = (LinearLayout) findViewById(R.id.news_setting_item_container);
        // The container's listener comes from a field initializer, which has already run when the
        // constructor calls initView, so it is not null here.
        itemContainer.setOnClickListener(containerClickListener);
        SkinHelper.create(itemContainer).addAttr("background", R.drawable.news_detail_title_right_bg).apply(false);
        for (int i = 0; i < settingItems.size(); i++) {
            // A 1 px divider, inset 2 dp on each side, goes before every row except the first.
            if (i != 0) {
                View lineView = new View(context);
                SkinHelper.create(lineView).addAttr("background", R.color.gray_E8).apply(false);
                LinearLayout.LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
                lp.leftMargin = ToastUtil.dip2px(context, 2.0);
                lp.rightMargin = ToastUtil.dip2px(context, 2.0);
                itemContainer.addView(lineView, lp);
            }
            LinearLayout itemLayout = new LinearLayout(context);
            LinearLayout.LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            itemContainer.addView(itemLayout, lp);
            final EventItem settingItem = settingItems.get(i);
            View view = LayoutInflater.from(context).inflate(R.layout.news_title_setting_item_layout, null);
            ImageView iconView = (ImageView) view.findViewById(R.id.news_setting_item_image);
            TextView titleView = (TextView) view.findViewById(R.id.news_setting_item_title);
            // The icon's src attribute takes the resource value returned by the item's
            // getPriority.
            SkinHelper.create(iconView).addAttr("src", settingItem.getPriority()).apply(false);
            SkinHelper.create(titleView).addAttr("textColor", R.color.gray_33).apply(false);
            titleView.setText(settingItem.getTitle());
            int topMargin = ToastUtil.dip2px(context, 7.0);
            int bottomMargin = ToastUtil.dip2px(context, 7.0);
            // Rows get 7 dp above and below, except 13 dp above the first and 12 dp below the
            // last; with a single item, both edge values apply.
            if (i == 0) {
                topMargin = ToastUtil.dip2px(context, 13.0);
            }
            if (i == settingItems.size() - 1) {
                bottomMargin = ToastUtil.dip2px(context, 12.0);
            }
            LinearLayout.LayoutParams itemLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            itemLp.topMargin = topMargin;
            itemLp.bottomMargin = bottomMargin;
            itemLayout.addView(view, itemLp);
            itemLayout.setOnClickListener(new SettingItemClickListener(this, settingItem));
            itemViewMap.put(settingItems.get(i), view);
            itemViewMap.put(settingItems.get(i), view);
        }
    }

    /**
     * 切换展示和隐藏
     */
    final void toggleExpanded() {
        expanded = !expanded;
        itemContainer.setVisibility(expanded ? VISIBLE : GONE);
    }

    /**
     * 处理空白处点击事件
     *
     * @param event view点击事件
     * @return 是否处理了空白处点击事件
     */
    public final boolean handleOutsideTouch(MotionEvent event) {
        boolean handled = false;
        // Collapses only when the panel is expanded and the touch falls outside the item
        // container; a null event is never handled.
        if (event != null && !ToastUtil.isTouchInView(event, itemContainer) && expanded) {
            toggleExpanded();
            handled = true;
        }
        return handled;
    }

    /**
     * 根据item动态更改item title
     */
    public final void refreshItemTitles() {
        // Each item has stop called on it before its title is read again, and the row's title text
        // is then replaced.
        if (itemViewMap != null && itemViewMap.size() > 0) {
            for (Map.Entry<EventItem, View> entry : itemViewMap.entrySet()) {
                EventItem key = entry.getKey();
                key.stop();
                View view = entry.getValue();
                if (view != null && key != null) {
                    TextView titleView = (TextView) view.findViewById(R.id.news_setting_item_title);
                    titleView.setText(key.getTitle());
                }
            }
        }
        // Ends by flipping the expanded state, so calling this while the panel is open closes it,
        // and calling it while closed opens it.
        toggleExpanded();
    }

    private View.OnClickListener containerClickListener = new SettingContainerClickListener(this);
}
