package com.iflytek.news.ui.detail;

import android.content.Context;
import android.view.View;

import com.iflytek.common.log.NewsLog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * LinearLayoutManager extension.
 * 
 * 
 * Optimize: 1) Judge ScrollRange, ScrollOffset, ScrollExtent
 * 
 *
 */
public final class DetailLayoutManager extends LinearLayoutManager {

	/**
	 * Set in onAttachedToWindow(RecyclerView). The measuring pass and computeVerticalScrollExtent dereference it, so that call must run
	 * first.
	 */
	private RecyclerView recyclerView;

	public List<Integer> itemHeights = new ArrayList<Integer>();
	public int totalHeight;

	public DetailLayoutManager(Context context) {
		super(context);
	}

	@Override
	public final void onAttachedToWindow(RecyclerView recyclerView) {
		super.onAttachedToWindow(recyclerView);
		this.recyclerView = recyclerView;
	}

	/**
	 * Runs the inherited pass, then measures rows itself to fill itemHeights and totalHeight.
	 * Positions 0 to 15 are measured; each later position gets the average height of positions 10
	 * to 15.
	 */
	@Override
	public final void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {

		if (NewsLog.isEnabled()) {
			NewsLog.debug("NewsLinearLayoutManager", "onMeasure()");
		}

		long startTime = System.currentTimeMillis();
		super.onMeasure(recycler, state, widthSpec, heightSpec);
		if (NewsLog.isEnabled()) {
			NewsLog.debug("NewsLinearLayoutManager", "system measure time usage = "
					+ (System.currentTimeMillis() - startTime));
		}

		long startTime2 = System.currentTimeMillis();
		int horizontalSpace = this.recyclerView.getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
		int count = state.getItemCount();

		// items after this index are not measured and use the averaged height
		int bottomTotalCount = 15;
		// items from this index up to bottomTotalCount are averaged
		int midTotalCount = 10;

		int childWidth = View.MeasureSpec.makeMeasureSpec(horizontalSpace, View.MeasureSpec.AT_MOST);
		// The height bound is AT_MOST and very large, so each child reports its full wrapped
		// height.
		int childHeight = View.MeasureSpec.makeMeasureSpec((1 << 29) - 1, View.MeasureSpec.AT_MOST);
		int midTotalHeightCount = 0;
		int heightSum = 0;

		// Rebuilt on every pass; entry i holds the height used for position i.
		this.itemHeights.clear();
		for (int i = 0; i < count; i++) {

			if (i > bottomTotalCount) {
				this.itemHeights.add(midTotalHeightCount);
				heightSum += midTotalHeightCount;
				continue;
			}

			View childView = recycler.getViewForPosition(i);
			childView.measure(childWidth, childHeight);
			int childHeightinput = childView.getMeasuredHeight();
			this.itemHeights.add(childHeightinput);
			heightSum += childHeightinput;

			// The row at index 15 is added to the sum before the division below.
			if (i >= midTotalCount) {
				midTotalHeightCount += childHeightinput;
			}
			if (i == bottomTotalCount) {
				// Six rows (10 to 15) are summed. For example, 600 px in total gives 100 px for
				// every later row. With fewer than 16 positions this never runs and is never
				// needed.
				midTotalHeightCount = (int) (midTotalHeightCount * 1.0 / (bottomTotalCount - midTotalCount + 1));
			}
		}

		this.totalHeight = heightSum;

		if (NewsLog.isEnabled()) {
			NewsLog.debug("NewsLinearLayoutManager",
					"custom measure time usage = " + (System.currentTimeMillis() - startTime2));
		}
	}

	/**
	 * Adds the stored heights of all positions before getPosition(child), then subtracts that child's top.
	 * For example, heights 300 and 200 with a top of -40 give 540. Returns 0 when no child is
	 * found.
	 */
	@Override
	public final int computeVerticalScrollOffset(RecyclerView.State state) {

		int dimensionOffset = 0;

		View child = findViewByPosition(findFirstVisibleItemPosition());
		if (child != null) {
			int firstChildAdaptPos = getPosition(child);
			// Bounded by itemHeights.size(), so a position past the last measuring pass doesn't
			// throw.
			for (int i = 0; i < firstChildAdaptPos && i < this.itemHeights.size(); i++) {
				dimensionOffset += this.itemHeights.get(i);
			}

			dimensionOffset -= child.getTop();
		}
		return dimensionOffset;
	}

	@Override
	public final int computeVerticalScrollExtent(RecyclerView.State state) {
		return this.recyclerView.getHeight();
	}

	/**
	 * Sum from the last measuring pass, and 0 before the first one.
	 */
	@Override
	public final int computeVerticalScrollRange(RecyclerView.State state) {
		return this.totalHeight;
	}
}
