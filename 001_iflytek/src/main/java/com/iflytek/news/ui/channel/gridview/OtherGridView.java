/*
 * Grid that passes a huge AT_MOST height spec, so all rows are laid out at full height and
 * scrolling is left to an enclosing container.
 */
package com.iflytek.news.ui.channel.gridview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class OtherGridView extends GridView {

  public OtherGridView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override public void onMeasure(int widthSpec, int heightSpec) {
    int expandWidthSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
    super.onMeasure(widthSpec, expandWidthSpec);
  }
}
