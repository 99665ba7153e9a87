/*
 * Builds the speech-speed row: a "语速" label followed by four square speed options separated by
 * equal flexible gaps. Each option is tagged with an index from 0 to 3 that is compared with
 * SpeechSpeed ordinals. Tapping an option saves that speed through SpeedClickListener, which then
 * calls refreshSpeedSelection. That marks selected only the option whose tag equals the current
 * BroadcastProxy speed. getItemHeight makes this row 90 dp tall.
 */
package com.iflytek.news.ui.settings;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iflytek.news.R;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.business.broadcast.BroadcastProxy;
import com.iflytek.news.ui.speech.broadcast.BroadcastController;
import com.iflytek.skin.manager.SkinHelper;

/**
 * 语速设置项视图控件
 */
public final class SpeedSettingView extends SettingItemView {

    /** 语速值容器 */
    private LinearLayout speedContainer;

    public SpeedSettingView(Context context) {
        super(context);
    }

    /**
     * 初始化布局
     */
    @Override
    protected void init(Context context) {
        //设置背景色
        SkinHelper.create(this).addAttr("background", R.drawable.news_list_item_bg).apply(true);

        LinearLayout container = new LinearLayout(context);
        container.setGravity(Gravity.CENTER_VERTICAL);
        container.setOrientation(LinearLayout.HORIZONTAL);

        TextView label = new TextView(context);
        //设置文字颜色
        SkinHelper.create(label).addAttr("textColor", R.color.gray_50).apply(false);
        label.setTextSize(16);
        LinearLayout.LayoutParams labelLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A 25dp gap separates the label from the first speed option.
        labelLayoutParams.rightMargin = ToastUtil.dpToPx(context, 25);
        container.addView(label, labelLayoutParams);
        label.setText("语速");

        //构建语速值容器，并在其中添加4个语速值
        speedContainer = new LinearLayout(context);
        // speedContainer must exist before the addSpeedOption calls below, which add children into
        // it.
        speedContainer.setGravity(Gravity.CENTER_VERTICAL);

        // The index argument must equal the matching SpeechSpeed ordinal, since both the click and
        // the highlight compare ordinals. Only the last option has no separator, so the three
        // weight-1 gaps split the spare width in thirds and put 4.0X at the right edge.
        addSpeedOption("0.5X", true, 0);
        addSpeedOption("1.0X", true, 1);
        addSpeedOption("2.0X", true, 2);
        addSpeedOption("4.0X", false, 3);

        LinearLayout.LayoutParams speedContainerLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        container.addView(speedContainer, speedContainerLayoutParams);

        //边距15dp
        int margin = ToastUtil.dpToPx(context, 15);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.leftMargin = margin;
        layoutParams.rightMargin = margin;
        addView(container, layoutParams);

        // Runs after all options exist so the stored speed is highlighted from the start.
        refreshSpeedSelection();
    }

    /**
     * 往语速值容器中添加语速值
     */
    private void addSpeedOption(String label, boolean hasSeparator, int index) {
        TextView speedLabel = new TextView(getContext());
        speedLabel.setGravity(Gravity.CENTER);
        speedLabel.setText(label);
        // The index is stored under the img_tag_id key, which SpeedClickListener and
        // refreshSpeedSelection both read.
        speedLabel.setTag(R.id.img_tag_id, index);
        SkinHelper.create(speedLabel).addAttr("textColor", R.color.news_broadcast_speed_text_color)
                .addAttr("background", R.drawable.news_broadcast_speed_bg).apply(false);

        // Each option is a 45dp by 45dp square.
        int speedLabelWidth = ToastUtil.dpToPx(getContext(), 45);
        LinearLayout.LayoutParams speedLabelLayoutParams = new LinearLayout.LayoutParams(speedLabelWidth, speedLabelWidth);
        speedContainer.addView(speedLabel, speedLabelLayoutParams);

        if (hasSeparator) {
            View separator = new View(getContext());
            // Width 0 with weight 1 makes each separator an equal share of the leftover width.
            LinearLayout.LayoutParams separatorLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
            separatorLayoutParams.weight = 1;
            speedContainer.addView(separator, separatorLayoutParams);
        }

        // Each option gets its own listener instance, all holding this view.
        speedLabel.setOnClickListener(new SpeedClickListener(this));
    }

    /**
     * 刷新语速
     */
    final void refreshSpeedSelection() {
        int childCount = speedContainer.getChildCount();
        // 遍历语速容器中的语速值
        for (int index = 0; index < childCount; index++) {
            View child = speedContainer.getChildAt(index);
            if (child instanceof TextView) {
                int speedValue = (Integer) child.getTag(R.id.img_tag_id);
                BroadcastController.getInstance();
                // For example, if the stored speed's ordinal is 1, "1.0X" is selected. Every other
                // option is explicitly deselected, so a previous choice is cleared.
                if (speedValue == BroadcastProxy.getBroadcastSpeed().ordinal()) {
                    child.setSelected(true);
                } else {
                    child.setSelected(false);
                }
            }
        }
    }

    @Override
    public int getItemHeight() {
        // Returns 90 passed through ToastUtil.dpToPx, which is taller than the other rows to fit
        // the 45dp options.
        return ToastUtil.dpToPx(getContext(), 90);
    }
}
