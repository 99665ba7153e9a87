/*
 * Item handler for the detail list. applyFilter sends an up operation for a comment through the
 * activity's comment manager. isReady decides whether the web content should be refreshed, which
 * it allows only when the list, the browser view and a set dataChanged flag exist and exactly
 * position 0 is on screen.
 */
package com.iflytek.news.ui.detail;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.comment.model.NewsCommentInfo;
import com.iflytek.news.business.comment.model.OperationType;
import android.support.v7.widget.LinearLayoutManager;

final class DetailRefreshCallback implements DetailItemHandler {
    final NewsDetailActivity activity;

    DetailRefreshCallback(NewsDetailActivity detail) {
        super();
        activity = detail;
    }

    @Override
    public final NewsCommentInfo applyFilter(NewsCommentInfo info) {
        // Returns null while the activity has no comment manager; otherwise whatever the up
        // operation returns for the given comment.
        return activity.commentManager != null ? activity.commentManager.commentAction(
                info, OperationType.up) : null;
    }

    @Override
    public final boolean isReady() {
        boolean flag = true;

        // Each early guard leaves false: no list, no browser view, or the activity's dataChanged
        // flag unset.
        if (activity.recyclerView == null) {
            flag = false;
        } else if (activity.browserView == null) {
            flag = false;
        } else if (!activity.dataChanged) {
            NewsLog.debug("NewsDetailActivity", (new StringBuilder(
                    "shouldIgnoreRefreshContentView()| mFlagIgnoreRefreshContentView= ")).append(activity.dataChanged).toString());
            flag = false;
        } else {
            int firstVisiblePosition;
            int lastVisiblePosition;
            LinearLayoutManager linearlayoutmanager = (LinearLayoutManager) activity.recyclerView.getLayoutManager();
            // A list without a layout manager cannot report positions, so the answer is false.
            if (linearlayoutmanager == null) {
                flag = false;
            } else {
                firstVisiblePosition = linearlayoutmanager.findFirstVisibleItemPosition();
                lastVisiblePosition = linearlayoutmanager.findLastVisibleItemPosition();

                NewsLog.debug("NewsDetailActivity",
                        "needRefreshWebView()| firstPos = " + firstVisiblePosition
                                + " lastPos = " + lastVisiblePosition
                                + " count= " + activity.adapter.getItemCount());
                // True only when first and last visible positions are both 0, so the first item
                // alone fills the screen; first 0 and last 1 gives false, and so does first 3 and
                // last 3.
                if (firstVisiblePosition != lastVisiblePosition || firstVisiblePosition != 0) {
                    flag = false;
                } else {
                    flag = true;
                }
            }
        }

        return flag;
    }
}
