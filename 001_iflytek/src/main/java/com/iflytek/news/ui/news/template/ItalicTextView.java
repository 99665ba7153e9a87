/*
 * Widens a text view's measured width by 12 dp beyond what TextView computes, keeping its measured
 * height.
 */
package com.iflytek.news.ui.news.template;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.iflytek.news.base.util.ToastUtil;

public class ItalicTextView extends TextView {

    public ItalicTextView(Context context) {
        super(context);
    }

    public ItalicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent measure must run first so the measured sizes are valid; setMeasuredDimension
        // then replaces them, adding 12 dp converted by ToastUtil.dpToPx.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getMeasuredHeight();
        int width = getMeasuredWidth() + ToastUtil.dpToPx(getContext(), 12.0);
        setMeasuredDimension(width, height);
    }
}
