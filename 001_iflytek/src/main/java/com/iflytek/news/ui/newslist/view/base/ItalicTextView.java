/*
 * Widens the measured width of a TextView by 12 dp after normal measuring, while keeping the
 * measured height, so the text gets extra horizontal room in any layout.
 */
package com.iflytek.news.ui.newslist.view.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.iflytek.news.base.util.ToastUtil;

public class ItalicTextView
  extends TextView
{
  public ItalicTextView(Context paramContext)
  {
    super(paramContext);
  }

  public ItalicTextView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }

  @Override
  protected void onMeasure(int paramInt1, int paramInt2)
  {
    super.onMeasure(paramInt1, paramInt2);
    setMeasuredDimension(getMeasuredWidth() + ToastUtil.dipToPx(getContext(), 12.0D), getMeasuredHeight());
  }
}
