/*
 * Stand-in for the tab-indicator library's navigator (shortened name), written from the app's
 * calls: a row of the adapter's titles (a(adapter); b() rebuilds it) with the adapter's indicator
 * drawn under them. The selected title follows the pager's pages; the row scrolls to keep it in
 * view, or with c() the titles share the width instead. c(index) is the title view at index,
 * d() the row that holds the titles.
 */
package net.lucode.hackware.magicindicator.b.a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class a_2 extends FrameLayout {
    private final LinearLayout mTitleContainer;
    private final FrameLayout mContent;
    private final List<View> mTitles = new ArrayList<View>();
    private HorizontalScrollView mScrollView;
    private net.lucode.hackware.magicindicator.b.a.a.a_2 mAdapter;
    private net.lucode.hackware.magicindicator.b.a.a.c mIndicator;
    private boolean mAdjustMode;
    private int mSelected;
    private float mOffset;

    public a_2(Context context) {
        super(context);
        mTitleContainer = new LinearLayout(context);
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        mContent = new FrameLayout(context);
        mContent.addView(mTitleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        mScrollView = new HorizontalScrollView(context);
        mScrollView.setHorizontalScrollBarEnabled(false);
        mScrollView.setFillViewport(true);
        mScrollView.addView(mContent, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void a(net.lucode.hackware.magicindicator.b.a.a.a_2 adapter) {
        mAdapter = adapter;
        b();
    }

    public void b() {
        mTitleContainer.removeAllViews();
        mTitles.clear();
        if (mIndicator instanceof View) {
            mContent.removeView((View) mIndicator);
        }
        mIndicator = null;
        if (mAdapter == null) {
            return;
        }
        int count = mAdapter.a();
        for (int i = 0; i < count; i++) {
            net.lucode.hackware.magicindicator.b.a.a.d title = mAdapter.a(getContext(), i);
            if (title instanceof View) {
                View view = (View) title;
                LinearLayout.LayoutParams params = mAdjustMode
                        ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1)
                        : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                mTitleContainer.addView(view, params);
                mTitles.add(view);
            }
        }
        mIndicator = mAdapter.a(getContext());
        if (mIndicator instanceof View) {
            mContent.addView((View) mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mSelected = Math.min(mSelected, Math.max(count - 1, 0));
        onPageSelected(mSelected);
    }

    public void c() {
        mAdjustMode = true;
        mContent.getLayoutParams().width = LayoutParams.MATCH_PARENT;
        mTitleContainer.getLayoutParams().width = LayoutParams.MATCH_PARENT;
        b();
    }

    public View c(int index) {
        return index >= 0 && index < mTitles.size() ? mTitles.get(index) : null;
    }

    public LinearLayout d() {
        return mTitleContainer;
    }

    public void onPageSelected(int position) {
        mSelected = position;
        mOffset = 0;
        int count = mTitles.size();
        for (int i = 0; i < count; i++) {
            net.lucode.hackware.magicindicator.b.a.a.d title = (net.lucode.hackware.magicindicator.b.a.a.d) mTitles.get(i);
            if (i == position) {
                title.a(i, count);
            } else {
                title.b(i, count);
            }
        }
        updateIndicator(position, 0);
    }

    public void onPageScrolled(int position, float offset) {
        mOffset = offset;
        updateIndicator(position, offset);
    }

    private void updateIndicator(int position, float offset) {
        if (mIndicator != null) {
            mIndicator.a(mTitles, position, offset);
        }
        View title = c(position);
        if (title != null && !mAdjustMode) {
            int centre = (title.getLeft() + title.getRight()) / 2;
            // The library's navigator moves the row along with the scroll fraction as the pager is
            // dragged. This stub only scrolls to centre the title at the whole position, and
            // ignores the offset.
            mScrollView.smoothScrollTo(Math.max(0, centre - getWidth() / 2), 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            updateIndicator(mSelected, mOffset);
        }
    }
}
