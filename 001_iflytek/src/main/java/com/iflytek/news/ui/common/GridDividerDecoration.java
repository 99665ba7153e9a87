/*
 * Draws grid dividers on a RecyclerView. getItemOffsets reserves a one-pixel gap to the right of
 * each item, and below each item that is not in the grid's last row. onDraw then paints the
 * supplied Drawable as one strip under each attached child and one strip to its right. The same
 * Drawable is re-bounded before each draw, so its intrinsic width and height set the strip
 * thickness. setIncludeLast(false) makes onDraw skip the child holding the adapter's last item,
 * which countWithoutLastItem detects.
 */
package com.iflytek.news.ui.common;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

public final class GridDividerDecoration extends RecyclerView.ItemDecoration
{
    /**
     * Shared by every strip; setBounds is called right before each draw, so no bounds carry over
     * between children.
     */
    private  Drawable divider;
    /**
     * Defaults to true, so every attached child gets both strips until setIncludeLast(false) is
     * called.
     */
    private boolean includeLast = true;

    public GridDividerDecoration(Drawable divider)
    {
        this.divider = divider;
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView)
    {
        int i;
        int top;
        int left;
        int right;
        int bottom;
        int count;
        View view;

        // When includeLast is false the list's last item gets no dividers, because the loop
        // stops one short when that item is the last attached child.
        if(includeLast)
            count = recyclerView.getChildCount();
        else
            count = countWithoutLastItem(recyclerView);

        // divider below each child
        for(i = 0; i < count; i++)
        {
            view = recyclerView.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)view.getLayoutParams();
            // The strip runs from the child's outer left edge past its outer right edge by one
            // divider width, so it also fills the corner where this strip meets the vertical strip
            // to the right.
            left = view.getLeft() - params.leftMargin;
            right = view.getRight() + params.rightMargin + divider.getIntrinsicWidth();
            top = view.getBottom() + params.bottomMargin;
            divider.setBounds(left, top, right, top + divider.getIntrinsicHeight());
            divider.draw(canvas);
        }


        if(includeLast)
            count = recyclerView.getChildCount();
        else
            count = countWithoutLastItem(recyclerView);

        // divider to the right of each child
        for(i = 0; i < count; i++)
            {
                view = recyclerView.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)view.getLayoutParams();
                // The vertical strip spans the child's full outer height, margins included, and
                // starts at its outer right edge.
                top = view.getTop() - params.topMargin;
                bottom = view.getBottom() + params.bottomMargin;
                left = view.getRight() + params.rightMargin;
                divider.setBounds(left, top, left + divider.getIntrinsicWidth(), bottom);
                divider.draw(canvas);
            }


    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerview, RecyclerView.State state)
    {
        int span;
        RecyclerView.LayoutManager layoutManager = recyclerview.getLayoutManager();
        if(layoutManager instanceof GridLayoutManager)
            span = ((GridLayoutManager)layoutManager).getSpanCount();
        else
            span = -1;
        int itemCount = recyclerview.getAdapter().getItemCount();
        int position = recyclerview.getChildAdapterPosition(view);
        // Rows are rounded up so a partial last row counts. For example, 10 items in 3 spans give
        // ceil(10/3) = 4 rows, so position 9 (row 3) gets no bottom gap and position 8 (row 2)
        // does.
        int rowCount = (int)Math.ceil(itemCount * 1.0F / span);
        int row = position / span;
        // A fixed one-pixel gap, taken whatever size the divider drawable has.
        rect.right = 1;
        // items in the last row get no bottom divider
        if(row != rowCount - 1)
            rect.bottom = 1;
    }

    public final void setIncludeLast(boolean flag)
    {
        includeLast = flag;
    }

    /**
     * Only attached children are counted. One is dropped only when the last attached child is the
     * adapter's final item. With 20 items and children at positions 12–19 it returns 7; scrolled
     * so children cover 5–12, it returns all 8.
     */
    private int countWithoutLastItem(RecyclerView recyclerView)
    {
        int childCount = recyclerView.getChildCount();
        // An empty RecyclerView returns 0 before getChildAt(-1) could be reached.
        if(childCount == 0)
            return 0;
        View last = recyclerView.getChildAt(childCount - 1);
        if(recyclerView.getChildAdapterPosition(last) == recyclerView.getAdapter().getItemCount() - 1)
            return childCount - 1;
        return childCount;
    }
}
