/*
 * FrameLayout that forces its child to a fixed aspect ratio: it measures normally, keeps one
 * measured side, derives the other from aspectRatio and gives the child exactly that size.
 */
package com.iflytek.news.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.iflytek.newsclient.R;

public class DependencyLayout extends FrameLayout {

	/**
	 * True keeps the measured width and derives the height; false, the default, keeps the height
	 * and derives the width.
	 */
	private boolean widthBased;
	/**
	 * Height over width when widthBased, width over height otherwise; 1.0 gives a square.
	 */
	private float aspectRatio = 1.0f;

	public DependencyLayout(final Context context) {
	    this(context, null);
	}

	public DependencyLayout(final Context context, final AttributeSet attrs) {
	    super(context, attrs);
	    final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DependencyLayout);
	    // 下标0：是否以宽度为基准，下标1：宽高比例
	    widthBased = typedArray.getBoolean(0, widthBased);
	    aspectRatio = typedArray.getFloat(1, aspectRatio);
	    typedArray.recycle();
	}

	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
	    // Only the first child is measured and laid out, so a second child is rejected.
	    if (getChildCount() > 1) {
	        throw new IllegalStateException("EqualSideLayout can only have one child.");
	    }
	    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	    int width = getMeasuredWidth();
	    int height = getMeasuredHeight();
	    // Example: widthBased, width 300 and ratio 0.5 give height 150; otherwise, height 200 and
	    // ratio 1.5 give width 300.
	    if (widthBased) {
	        height = Math.round(width * aspectRatio);
	    } else {
	        width = Math.round(height * aspectRatio);
	    }
	    final View child = getChildAt(0);
	    if (child != null) {
	        final int childWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
	        final int childHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
	        child.measure(childWidth, childHeight);
	    }
	    setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
	    final View child = getChildAt(0);
	    if (child != null) {
	        // The child is placed at the origin and covers the whole measured box.
	        child.layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
	    }
	}
}
