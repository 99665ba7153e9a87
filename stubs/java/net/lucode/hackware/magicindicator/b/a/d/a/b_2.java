/*
 * Stand-in for the tab-indicator library's badge title view (shortened name), written from the
 * app's calls: wraps an inner title view (a(d)) and shows a badge view (a(View), null removes it)
 * at the x rule (a(c)) and y rule (b(c)); selection goes to the inner title.
 */
package net.lucode.hackware.magicindicator.b.a.d.a;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class b_2 extends FrameLayout implements net.lucode.hackware.magicindicator.b.a.a.d {
    private net.lucode.hackware.magicindicator.b.a.a.d mInner;
    private View mBadge;
    private c mXRule;
    private c mYRule;

    public b_2(Context context) {
        super(context);
    }

    public void a(net.lucode.hackware.magicindicator.b.a.a.d inner) {
        if (mInner instanceof View) {
            removeView((View) mInner);
        }
        mInner = inner;
        if (inner instanceof View) {
            addView((View) inner, 0, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void a(View badge) {
        if (mBadge != null) {
            removeView(mBadge);
        }
        mBadge = badge;
        if (badge != null) {
            addView(badge, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void a(c xRule) {
        mXRule = xRule;
        requestLayout();
    }

    public void b(c yRule) {
        mYRule = yRule;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mBadge == null || !(mInner instanceof View)) {
            return;
        }
        View inner = (View) mInner;
        int contentLeft = inner.getLeft() + inner.getPaddingLeft();
        int contentRight = inner.getRight() - inner.getPaddingRight();
        int contentTop = inner.getTop() + inner.getPaddingTop();
        if (inner instanceof TextView) {
            TextView text = (TextView) inner;
            int textWidth = (int) text.getPaint().measureText(text.getText().toString());
            int centre = (inner.getLeft() + inner.getRight()) / 2;
            contentLeft = centre - textWidth / 2;
            contentRight = centre + textWidth / 2;
            contentTop = (inner.getTop() + inner.getBottom()) / 2 - text.getLineHeight() / 2;
        }
        int x = mXRule != null && mXRule.anchor == a_2.g ? contentRight : contentLeft;
        int y = mYRule != null && mYRule.anchor == a_2.f ? contentTop - mBadge.getMeasuredHeight() / 2 : inner.getTop();
        mBadge.layout(x, y, x + mBadge.getMeasuredWidth(), y + mBadge.getMeasuredHeight());
    }

    /**
     * The library's badge title view removes its badge when the title is selected, since
     * auto-cancel is on by default. This stub keeps the badge and only passes the selection on to
     * the inner title.
     */
    @Override
    public void a(int index, int count) {
        if (mInner != null) {
            mInner.a(index, count);
        }
    }

    @Override
    public void b(int index, int count) {
        if (mInner != null) {
            mInner.b(index, count);
        }
    }
}
