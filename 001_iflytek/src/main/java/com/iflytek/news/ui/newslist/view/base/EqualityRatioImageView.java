package com.iflytek.news.ui.newslist.view.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.iflytek.newsclient.R;
import com.iflytek.skin.manager.view.ShadowImageView;

/**
 * Image view whose measured height follows its width through a width/height ratio, with each side
 * then clamped to a min/max range.
 */
public class EqualityRatioImageView extends ShadowImageView {
    private int maxWidth = Integer.MAX_VALUE;
    private int minWidth = Integer.MIN_VALUE;
    
    private int maxHeight = Integer.MAX_VALUE;
    private int minHeight = Integer.MIN_VALUE;
    
    private float ratio;

    public EqualityRatioImageView(Context c) {
        this(c, null);
    }

    public EqualityRatioImageView(Context c, AttributeSet attrs) {
        super(c, attrs);
        TypedArray arr = c.obtainStyledAttributes(attrs,
                R.styleable.app);
        // width / height ratio, first attribute of the styleable
        ratio = arr.getFloat(0, 1.0f);
        arr.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a ratio of 0 and no exact height, ImageView sizes the picture from its drawable,
        // keeping adjustViewBounds and the max height.
        if (0.0f == ratio && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        
        // A non-zero ratio derives the height from the width, e.g. width 300 with ratio 1.5 gives
        // 200; a ratio of 0 takes the exact height from the incoming spec instead.
        int height = 0.0f != ratio ? (int) (width / ratio) : MeasureSpec.getSize(heightMeasureSpec);
        
        // Both sides are clamped and forced to EXACTLY; with the default bounds the clamp leaves
        // the values unchanged.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(
                Math.min(Math.max(width, minWidth), maxWidth), MeasureSpec.EXACTLY);
        heightMeasureSpec= MeasureSpec.makeMeasureSpec(
                Math.min(Math.max(height, minHeight), maxHeight), MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public final void setRatio(float ratio) {
        this.ratio = ratio;
    }

}
