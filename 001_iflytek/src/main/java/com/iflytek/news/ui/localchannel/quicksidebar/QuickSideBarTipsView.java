package com.iflytek.news.ui.localchannel.quicksidebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.iflytek.news.ui.localchannel.quicksidebar.tipsview.QuickSideBarTipsItemView;

/**
 * The type Quick side bar tips view.
 *
 */
public class QuickSideBarTipsView extends RelativeLayout {
    /**
     * The Tips item view.
     */
    private QuickSideBarTipsItemView tipsItemView;

    /**
     * Instantiates a new Quick side bar tips view.
     *
     * @param context the context
     */
    public QuickSideBarTipsView(Context context) {
        this(context, null);
    }

    /**
     * Instantiates a new Quick side bar tips view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public QuickSideBarTipsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Instantiates a new Quick side bar tips view.
     *
     * @param context      the context
     * @param attrs        the attrs
     * @param defStyleAttr the def style attr
     */
    public QuickSideBarTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 创建弹出框
        tipsItemView = new QuickSideBarTipsItemView(context, attrs);
        addView(tipsItemView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 设置提示
     *
     * @param text       the text
     * @param selected   the selected
     * @param itemHeight the item height
     */
    public final void showTips(String text, int selected, int itemHeight) {
        tipsItemView.setText(text);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tipsItemView.getLayoutParams();
        layoutParams.topMargin = selected * itemHeight;
        tipsItemView.setLayoutParams(layoutParams);
    }
}
