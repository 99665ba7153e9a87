/*
 * Builds, in code, a settings row with a label on the left and a tappable on/off icon on the right
 * for the broadcast background-music setting. init lays out the row, draws the icon once through
 * refreshSwitch, and attaches a BackgroundSwitchClickListener. That listener flips the stored flag
 * and then calls refreshSwitch again. The icon is re-derived each time from
 * BroadcastController.isBackgroundPlayEnabled(), not from any state kept in this view.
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
import com.iflytek.news.ui.speech.broadcast.BroadcastController;
import com.iflytek.skin.manager.SkinHelper;

/**
 * 背景音乐设置项视图控件
 */
public final class BackgroundMusicItemView extends SettingItemView {

    /** 播报背景音标签 */
    private TextView label;
    /** 开关键 */
    private ImageView switchIcon;

    public BackgroundMusicItemView(Context context) {
        super(context);
    }

    /**
     * 初始化布局
     */
    @Override
    protected void init(Context context) {
        //设置背景色
        SkinHelper.create(this).addAttr("background", R.drawable.news_list_item_bg).apply(true);

        //在容器（线性布局）中添加标签和开关键
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setGravity(Gravity.CENTER);

        label = new TextView(context);
        //设置文字颜色
        SkinHelper.create(label).addAttr("textColor", R.color.gray_50).apply(false);
        label.setTextSize(16);
        // Width 0 with weight 1 makes the label take all the horizontal space the switch icon
        // leaves, so the icon sits at the right end of the row.
        LinearLayout.LayoutParams labelLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        labelLayoutParams.weight = 1;
        container.addView(label, labelLayoutParams);
        label.setText("播报背景音");

        switchIcon = new ImageView(context);
        LinearLayout.LayoutParams switchIconLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        container.addView(switchIcon, switchIconLayoutParams);

        //边距15dp
        int margin = ToastUtil.dpToPx(context, 15);
        // The container fills this row, inset by the same 15dp margin on the left and right only.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.leftMargin = margin;
        layoutParams.rightMargin = margin;
        addView(container, layoutParams);

        //刷新开关键
        refreshSwitch();

        // The listener keeps this view so it can call refreshSwitch after changing the flag.
        switchIcon.setOnClickListener(new BackgroundSwitchClickListener(this));
    }

    /**
     * 刷新播报背景音开关键
     */
    final void refreshSwitch() {
        BroadcastController.getInstance();
        boolean isSwitchOn = BroadcastController.isBackgroundPlayEnabled();
        // Open or closed drawable is picked from the flag just read, and it is set through
        // SkinHelper as a "src" attribute like the other skinned attributes in this view.
        int switchIconId = isSwitchOn ? R.drawable.news_switch_open : R.drawable.news_switch_close;

        SkinHelper.create(switchIcon).addAttr("src", switchIconId).apply(false);
    }
}
