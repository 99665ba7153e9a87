/*
 * LinearLayout that caps its own size at a maximum width and height, both optional, read from
 * layout attributes. onMeasure shrinks the incoming specs to the caps before LinearLayout measures
 * the children, then clamps the measured result again.
 */
package com.iflytek.news.ui.versioncheck;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.iflytek.newsclient.R;

/**
 * 范围线性布局
 *
 */
public class RangeLinearLayout extends LinearLayout {

    private int maxHeight;
    private int maxWidth;

    public RangeLinearLayout(Context context) {
        this(context, null);
    }

    public RangeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attr = context
                .obtainStyledAttributes(attrs, R.styleable.RangeLinearLayout);
        // Attribute index 0 is the height cap and index 1 the width cap. A missing attribute
        // yields Integer.MAX_VALUE, which leaves that dimension unlimited.
        maxHeight = (int) attr.getDimension(
                0,
                Integer.MAX_VALUE);
        maxWidth = (int) attr.getDimension(
                1,
                Integer.MAX_VALUE);
        attr.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured within the limits, so they wrap inside this layout rather than
        // overflow it.
        super.onMeasure(MeasureSpec.makeMeasureSpec(Math.min(MeasureSpec.getSize(widthMeasureSpec), maxWidth),
                MeasureSpec.getMode(widthMeasureSpec)), MeasureSpec.makeMeasureSpec(
                Math.min(MeasureSpec.getSize(heightMeasureSpec), maxHeight), MeasureSpec.getMode(heightMeasureSpec)));

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        // The second clamp covers UNSPECIFIED specs, whose size is ignored. For example, children
        // totalling 2000 px under an UNSPECIFIED height still end at maxHeight.
        if (height > maxHeight)
            height = maxHeight;

        if (width > maxWidth)
            width = maxWidth;

        this.setMeasuredDimension(width, height);
    }

    /**
     * @param maxWidth the maxWidth to set
     */
    public final void setMaxWidth(int maxWidth) {
        // Only stored; it takes effect the next time onMeasure runs.
        this.maxWidth = maxWidth;
    }

}
