/*
 * GridView that measures its full content height instead of a height limited by its parent.
 */
package com.iflytek.news.ui.thumb;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 组图GridView视图类
 * 
 *
 */
public class ThumbGridView extends GridView{

	public ThumbGridView(Context context) {
		super(context);
	}

	public ThumbGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// A MeasureSpec keeps the mode in its top two bits, so this is about the largest size that
		// still fits in the size field.
		int expandHeightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandHeightMeasureSpec);
	}
}
