/*
 * A settings row for the font size. init builds a title, a label for the current FontManager mode
 * and an arrow, and it hands taps to TypefaceClickListener, which opens TypefaceSetActivity.
 * updateFontSizeText re-reads the mode and rewrites the label. init calls it once, so the label
 * keeps the mode read at that moment until something calls it again.
 */
package com.iflytek.news.ui.settings;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iflytek.news.R;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.ui.font.FontManager;
import com.iflytek.skin.manager.SkinHelper;

public final class TypefaceSettingView
  extends SettingItemView
{
  /**
   * Created in init; updateFontSizeText writes into it, so that method must not run before init.
   */
  private TextView fontSizeText;

  public TypefaceSettingView(Context context)
  {
    super(context);
  }

  public final void updateFontSizeText()
  {
    String mode = FontManager.getInstance().getFontMode();
    // Three known modes map to three labels. Any other value, including null, falls back to the
    // standard label, because calling equals on a literal tolerates a null argument.
    if ("font_standard".equals(mode))
      this.fontSizeText.setText("标准");
    else if ("font_big".equals(mode))
      this.fontSizeText.setText("大");
    else if ("font_huge".equals(mode))
      this.fontSizeText.setText("特大");
    else
      this.fontSizeText.setText("标准");
  }

  @Override
  public final int getItemOffset()
  {
    return 0;
  }

  @Override
  protected final void init(Context context)
  {
    SkinHelper.create(this).addAttr("background", R.drawable.news_list_item_bg).apply(true);
    setOnClickListener(new TypefaceClickListener(this));
    LinearLayout layout = new LinearLayout(context);
    layout.setOrientation(0);
    layout.setGravity(17);
    TextView titleView = new TextView(context);
    SkinHelper.create(titleView).addAttr("textColor", R.color.gray_50).apply(false);
    titleView.setTextSize(16.0F);
    LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(0, -2);
    titleParams.weight = 1.0F;
    layout.addView(titleView, titleParams);
    titleView.setText(R.string.setting_typeface);
    // The label must be assigned before the updateFontSizeText call below, which writes into it.
    this.fontSizeText = new TextView(context);
    SkinHelper.create(this.fontSizeText).addAttr("textColor", R.color.gray_99).apply(false);
    this.fontSizeText.setTextSize(14.0F);
    LinearLayout.LayoutParams fontSizeParams = new LinearLayout.LayoutParams(-2, -2);
    layout.addView(this.fontSizeText, fontSizeParams);
    // Gravity 16 is CENTER_VERTICAL, which keeps the smaller label text level with the title.
    this.fontSizeText.setGravity(16);
    updateFontSizeText();
    int margin = ToastUtil.dpToPx(context, 15.0D);
    ImageView arrowView = new ImageView(context);
    LinearLayout.LayoutParams arrowParams = new LinearLayout.LayoutParams(-2, -2);
    // Here the 15 dp value also spaces the arrow away from the label, as well as serving below as
    // the row's side margin.
    arrowParams.leftMargin = margin;
    arrowView.setImageResource(R.drawable.news_ic_list_arrow_left);
    layout.addView(arrowView, arrowParams);
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
    layoutParams.leftMargin = margin;
    layoutParams.rightMargin = margin;
    addView(layout, layoutParams);
  }

  @Override
  protected final void onAttachedToWindow()
  {
    super.onAttachedToWindow();
  }

  @Override
  protected final void onDetachedFromWindow()
  {
    super.onDetachedFromWindow();
  }
}
