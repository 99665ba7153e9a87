/*
 * Builds in code a clickable full-width bar with a centred "switch city" prompt, an icon to the
 * left of the text and a thin divider along the bottom. The bar background, the icon, the text
 * colour and the divider colour go through SkinManager so they follow the active skin. Taps
 * anywhere on the bar go to a SelectBtnClickListener that holds this view.
 */
package com.iflytek.news.ui.main.pagenews.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.iflytek.news.R;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.skin.manager.SkinManager;
import com.iflytek.skin.manager.attr.SkinAttribute;

public class LocalChannelSelectBtnView extends FrameLayout
{
    /**
     * Created during field initialisation, before the constructor body runs, and attached to the
     * whole bar at the end of the constructor.
     */
    private View.OnClickListener clickListener = new SelectBtnClickListener(this);

    public LocalChannelSelectBtnView(Context context)
    {
        this(context, null);
    }

    public LocalChannelSelectBtnView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public LocalChannelSelectBtnView(final Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        SkinManager.getInstance().applySkin(this, "background", R.color.white);
        TextView textView = new TextView(context);
        // The label is 30dp tall, only as wide as its content, and centred inside the bar.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, ToastUtil.dpToPx(context, 30.0));
        layoutParams.gravity = Gravity.CENTER;
        addView(textView, layoutParams);
        textView.setCompoundDrawablePadding(ToastUtil.dpToPx(context, 3.0));
        textView.setGravity(Gravity.CENTER);
        textView.setText("点击切换城市");
        textView.setTextSize(14);
        // The icon and the text colour are given as skin attributes, so a skin change can swap
        // both.
        SkinAttribute drawableLeft = new SkinAttribute("drawableLeft", R.drawable.news_ic_mainpage_city_change);
        SkinAttribute textColor = new SkinAttribute("textColor", R.color.common_title_color);
        SkinManager.getInstance().applySkin(textView, drawableLeft, textColor);

        View lineView = new View(context);
        // One physical pixel high rather than 1dp, running across the full width at the bottom
        // edge.
        LayoutParams lineViewParams = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        lineViewParams.gravity = Gravity.BOTTOM;
        addView(lineView, lineViewParams);
        SkinManager.getInstance().applySkin(lineView, "background", R.color.translucent_black_1f);

        setOnClickListener(clickListener);
    }
}
