/*
 * Scroll listener for CommonListView that first passes every scroll event to the list's optional
 * scrollListener and then decides whether to start loading more. It writes its state into the
 * list: scrollIndex holds the last scroll state, loadedPages holds the last first-visible
 * position, and pageLimit holds the first child's last top. Together these tell downward from
 * upward movement between calls. A load starts only while scrolling, with the last visible item
 * inside the loadThreshold of the end, moving down, and with pullLoadEnabled and hasMore set and
 * loadingMore clear.
 */
package com.iflytek.news.ui.ptr;

import android.view.View;
import android.widget.AbsListView;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.base.skin.customView.CommonListViewAdapter;

final class ListScrollListener implements AbsListView.OnScrollListener
{
    final CommonListView listView;

    ListScrollListener(CommonListView list)
    {
        super();
        listView = list;
    }

    public final void onScrollStateChanged(AbsListView view, int scrollState)
    {
        // 记录滚动状态
        listView.scrollIndex = scrollState;

        if (this.listView.scrollListener != null)
            this.listView.scrollListener.onScrollStateChanged(view, scrollState);
    }

    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount)
    {
        // Defaults to true, so reaching a larger first visible position counts as moving down
        // without checking child tops.
        boolean scrollDown = true;

        // 滚动时能响应到这里来
        if (this.listView.scrollListener != null)
            this.listView.scrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
                    totalItemCount);

        // 过滤一下
        if (listView.scrollIndex == AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
        {
            listView.loadedPages = firstVisibleItem;
            // Integer.MIN_VALUE acts as "no previous top". The next same-position comparison, top
            // < MIN_VALUE, is then false, so that first event never counts as downward.
            listView.pageLimit = Integer.MIN_VALUE;
        } else if (firstVisibleItem + visibleItemCount - 1 <= totalItemCount - 1
                - listView.loadThreshold)
        {
            // Reached when the last visible index is still loadThreshold or more items before the
            // end. For example, total 20, threshold 2, first 10 and visible 8 give a last index of
            // 17, and 17 <= 17, so no load starts.
            listView.loadedPages = firstVisibleItem;
            listView.pageLimit = Integer.MIN_VALUE;
        } else
        {
            if (firstVisibleItem > listView.loadedPages)
            {
                // 下翻新页
                listView.pageLimit = Integer.MIN_VALUE;
            } else if (firstVisibleItem == listView.loadedPages)
            {
                // 仍在当前页
                final View itemv = view.getChildAt(0);
                // When there is no child, MIN_VALUE makes the comparison below false, so nothing
                // loads.
                final int top = (itemv == null) ? Integer.MIN_VALUE : itemv.getTop();
                // A smaller top than last time means the content moved up under a downward scroll.
                // For example, a previous top of -10 and a new top of -30 gives true.
                scrollDown = top < listView.pageLimit;
                listView.pageLimit = top;
            } else
            {
                // 向上滚动不操作
                scrollDown = false;
                // Upward movement clears the stored top, so the next same-position event cannot
                // count as downward.
                listView.pageLimit = Integer.MIN_VALUE;
            }

            // Saved for the next call, which compares its first visible position against this one.
            listView.loadedPages = firstVisibleItem;

            // 触发刷新
            if (listView.pullLoadEnabled && scrollDown && listView.hasMore && !listView.loadingMore)
            {
                if (NewsLog.isEnabled())
                    NewsLog.debug("CommonListView", "onScroll() load more triggered.");

                // 放在下一行，保证提前更改状态，避免重复
                listView.loadingMore = true;

                // 显示Footer
                if (listView.footer != null)
                {
                    // The footer is put in its loading state before either load callback runs.
                    listView.showFooterView2();
                    listView.footer.showLoading();
                }

                // Only one of the two is called: a CommonListViewAdapter receives onPullUp, and
                // any other adapter falls back to loadMoreListener.
                if (listView.adapter instanceof CommonListViewAdapter)
                {
                    ((CommonListViewAdapter) listView.adapter).onPullUp();
                } else
                {
                    // 触发事件
                    if (listView.loadMoreListener != null)
                        listView.loadMoreListener.onLoadMore();
                }
            }
        }
    }
}
