/*
 * Stand-in for the tab-indicator library's line indicator (shortened name), written from the
 * app's calls: a line of height a(float) under the selected title, rounded by c(radius), moving
 * between titles as the pager scrolls (its start eased by a(Interpolator), its end by
 * b(Interpolator)), coloured by a(Integer...) per page in turn. Width mode a(int): 0 the title's
 * width, 1 the title's text width, 2 the fixed width b(float).
 */
package net.lucode.hackware.magicindicator.b.a.b;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.List;

public class a_2 extends View implements net.lucode.hackware.magicindicator.b.a.a.c {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLine = new RectF();
    private int mMode;
    private float mLineHeight;
    private float mLineWidth;
    private float mRoundRadius;
    private Interpolator mStartInterpolator = new LinearInterpolator();
    private Interpolator mEndInterpolator = new LinearInterpolator();
    private Integer[] mColors = {Color.RED};
    private List<View> mTitles;
    private int mPosition;
    private float mOffset;

    public a_2(Context context) {
        super(context);
        mLineHeight = net.lucode.hackware.magicindicator.d.a(context, 3.0);
        mLineWidth = net.lucode.hackware.magicindicator.d.a(context, 10.0);
    }

    public void a(int mode) {
        mMode = mode;
        invalidate();
    }

    public void a(float lineHeight) {
        mLineHeight = lineHeight;
        invalidate();
    }

    public void b(float lineWidth) {
        mLineWidth = lineWidth;
        invalidate();
    }

    public void c(float roundRadius) {
        mRoundRadius = roundRadius;
        invalidate();
    }

    public void a(Interpolator startInterpolator) {
        mStartInterpolator = startInterpolator;
    }

    public void b(Interpolator endInterpolator) {
        mEndInterpolator = endInterpolator;
    }

    public void a(Integer... colors) {
        if (colors != null && colors.length > 0) {
            mColors = colors;
            invalidate();
        }
    }

    @Override
    public void a(List<View> titles, int position, float offset) {
        mTitles = titles;
        mPosition = position;
        mOffset = offset;
        invalidate();
    }

    private float[] edges(View title) {
        float left = title.getLeft();
        float right = title.getRight();
        View content = title;
        if (title instanceof FrameLayout && ((FrameLayout) title).getChildCount() > 0) {
            content = ((FrameLayout) title).getChildAt(0);
        }
        if (mMode == 1 && content instanceof TextView) {
            TextView text = (TextView) content;
            float width = text.getPaint().measureText(text.getText().toString());
            left = (left + right - width) / 2;
            right = left + width;
        } else if (mMode == 2) {
            float centre = (left + right) / 2;
            left = centre - mLineWidth / 2;
            right = centre + mLineWidth / 2;
        }
        return new float[] {left, right};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mTitles == null || mTitles.isEmpty()) {
            return;
        }
        int current = Math.min(Math.max(mPosition, 0), mTitles.size() - 1);
        int next = Math.min(current + 1, mTitles.size() - 1);
        float[] from = edges(mTitles.get(current));
        float[] to = edges(mTitles.get(next));
        float left = from[0] + (to[0] - from[0]) * mStartInterpolator.getInterpolation(mOffset);
        float right = from[1] + (to[1] - from[1]) * mEndInterpolator.getInterpolation(mOffset);
        // The library blends the current page's colour into the next page's colour by the scroll
        // fraction. Here the line keeps the current page's colour until the pager reaches the next
        // page.
        mPaint.setColor(mColors[current % mColors.length]);
        mLine.set(left, getHeight() - mLineHeight, right, getHeight());
        canvas.drawRoundRect(mLine, mRoundRadius, mRoundRadius, mPaint);
    }
}
