/*
 * A settings row for joining the QQ group. init builds a horizontal line made of a weighted title,
 * a hint text, a red-bag icon and an arrow, and it hides the hint and the icon. A
 * QqGroupClickListener on the whole row handles taps.
 */
package com.iflytek.news.ui.settings;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iflytek.news.R;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.skin.manager.SkinHelper;

public final class QqGroupView extends SettingItemView
{
  public QqGroupView(Context context)
  {
    super(context);
  }

  @Override
  protected final void init(Context context)
  {
    // The background is registered through SkinHelper rather than set directly, so it is tied to
    // the skin system.
    SkinHelper.create(this).addAttr("background", R.drawable.news_list_item_bg).apply(true);
    setOnClickListener(new QqGroupClickListener(this, context));
    LinearLayout layout = new LinearLayout(context);
    // Orientation 0 is horizontal and gravity 17 is center, so the row's children sit centred in a
    // single line.
    layout.setOrientation(0);
    layout.setGravity(17);
    TextView titleView = new TextView(context);
    SkinHelper.create(titleView).addAttr("textColor", R.color.gray_50).apply(false);
    titleView.setTextSize(16.0F);
    // A width of 0 with weight 1 lets the title take all the space the other children leave, which
    // pushes them to the right edge.
    LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(0, -2);
    titleParams.weight = 1.0F;
    layout.addView(titleView, titleParams);
    titleView.setText("加入官方QQ群");
    TextView hintView = new TextView(context);
    hintView.setTextColor(this.resources.getColor(R.color.gray_50));
    hintView.setTextSize(14.0F);
    LinearLayout.LayoutParams hintParams = new LinearLayout.LayoutParams(-2, -2);
    layout.addView(hintView, hintParams);
    hintView.setText("提建议，抢红包");
    // Visibility 8 is GONE, so the hint and, further down, the red-bag icon take no space in the
    // row.
    hintView.setVisibility(8);
    ImageView redBagView = new ImageView(context);
    LinearLayout.LayoutParams redBagParams = new LinearLayout.LayoutParams(-2, -2);
    redBagParams.leftMargin = ToastUtil.dpToPx(context, 8.0D);
    redBagParams.rightMargin = ToastUtil.dpToPx(context, 7.0D);
    redBagView.setImageResource(R.drawable.news_ic_set_redbag);
    layout.addView(redBagView, redBagParams);
    redBagView.setVisibility(8);
    ImageView arrowView = new ImageView(context);
    LinearLayout.LayoutParams arrowParams = new LinearLayout.LayoutParams(-2, -2);
    arrowView.setImageResource(R.drawable.news_ic_list_arrow_left);
    layout.addView(arrowView, arrowParams);
    // The 15 dp margin sets the inner layout in from both sides of the row, and -1 (MATCH_PARENT)
    // makes it fill the row otherwise.
    int margin = ToastUtil.dpToPx(context, 15.0D);
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
    layoutParams.leftMargin = margin;
    layoutParams.rightMargin = margin;
    addView(layout, layoutParams);
  }
}
