/*
 * Connects the pull-to-refresh frame to a CommonListView. The frame calls checkCanDoRefresh before
 * allowing a pull and onRefreshBegin once a refresh starts. A refresh is allowed only when
 * refreshEnabled is set and the content view can no longer scroll up. The begin event goes to the
 * adapter's onPullDown when the adapter is a CommonListViewAdapter, and otherwise to
 * loadMoreListener.onRefresh when one is set.
 */
package com.iflytek.news.ui.ptr;

import android.os.Build;
import android.view.View;
import android.widget.AbsListView;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.base.skin.customView.CommonListViewAdapter;

final class PullRefreshHandler implements in.srain.cube.views.ptr.PtrHandler
{
    final CommonListView listView;

    PullRefreshHandler(CommonListView list)
    {
        super();
        listView = list;
    }

    @Override
    public final boolean checkCanDoRefresh(in.srain.cube.views.ptr.PtrFrameLayout frame, View v, View header)
    {
        boolean atTop;

        // 开启下拉刷新且内容已无法向上滚动时才可刷新
        if (!listView.refreshEnabled)
            atTop = false;
        else
        {
            boolean canScroll;

            // View.canScrollVertically exists only from API 14, so older devices check the scroll
            // position by hand.
            if (Build.VERSION.SDK_INT < 14)
            {
                if (v instanceof AbsListView)
                {
                    final AbsListView absLV = (AbsListView) v;
                    // A list can scroll up if an item above the first visible one exists or the
                    // first child's top sits above the top padding. An empty list counts as being
                    // at the top.
                    canScroll = absLV.getChildCount() > 0
                            && (absLV.getFirstVisiblePosition() > 0 || absLV.getChildAt(0)
                            .getTop() < absLV.getPaddingTop());
                } else
                    canScroll = v.getScrollY() > 0;
            } else
                canScroll = v.canScrollVertically(-1);

            // If the view cannot scroll up, the list is at its top and a pull may begin.
            atTop = !canScroll;
        }

        return atTop;
    }

    @Override
    public final void onRefreshBegin(in.srain.cube.views.ptr.PtrFrameLayout frame)
    {
        if (NewsLog.isEnabled())
            NewsLog.debug("CommonListView", "onRefreshBegin()");

        if (listView.adapter instanceof CommonListViewAdapter)
        {
            ((CommonListViewAdapter) listView.adapter).onPullDown();
        } else
        {
            if (listView.loadMoreListener != null)
                listView.loadMoreListener.onRefresh();
        }
    }
}
