/*
 * Handles the response of a comment list request for one sort order. It clears the controller's
 * requesting flag, converts the hot and/or latest entries into NewsCommentInfo, and appends them
 * to the controller's hotComments and comments under its lock. It then updates the paging cursor
 * and total count, and posts one EventCommentList on the COMMENT bus describing what arrived. The
 * sort order given at construction decides which lists of the ChannelPage are read and which event
 * fields are filled.
 */
package com.iflytek.news.business.comment;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.comment.event.EventCommentList;
import com.iflytek.news.business.comment.model.CommentOrder;
import com.iflytek.news.business.comment.model.NewsCommentInfo;
import com.iflytek.news.business.event.request.ValueListener;
import com.iflytek.news.business.proto.ChannelPage;
import com.iflytek.news.business.proto.FeedEntry2;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论请求 Response 事件监听
 */
final class NewsCmtResponseListener implements ValueListener {

    final NewsCommentController controller;

    /**
     * Decides which parts of the page are read: all reads both top and regular items, hot reads
     * only the top items, and any other order reads only the regular items.
     */
    private CommentOrder sortType = CommentOrder.all;

    @Override
    public final void onValue(long requestId, Object t) {
        final ChannelPage response = (ChannelPage) t;
        NewsLog.debug("NewsCmtController", "onNewsCmtResponse requestId = " + requestId);

        // 更新请求状态
        controller.requesting.set(false);

        if (response == null) {
            // A null page is reported as a failure with a fixed code and message, and no lists or
            // counters change.
            EventCommentList event = new EventCommentList("800002", "failed no response",
                    controller.docId);
            EventBuses.getBus(BusChannel.COMMENT).post(event);
            return;
        }

        EventCommentList event = new EventCommentList(response.getInfo().getRetCode(),
                response.getInfo().getRetDesc(), controller.docId);

        // 保存评论列表
        List<FeedEntry2> hotItems = new ArrayList<FeedEntry2>();
        List<FeedEntry2> latestItems = new ArrayList<FeedEntry2>();

        if (sortType.equals(CommentOrder.all)) {
            hotItems = response.getTopItemsList();
            latestItems = response.getItemsList();
        } else if (sortType.equals(CommentOrder.hot)) {
            hotItems = response.getTopItemsList();
        } else {
            latestItems = response.getItemsList();
        }

        if (hotItems.size() > 0) {
            for (FeedEntry2 entry : hotItems) {
                NewsCommentInfo cmt = CmtItemConverter.convert(entry);
                // The lock is taken per item, so another holder of the lock may see the list with
                // only part of this page appended.
                synchronized (controller.lock) {
                    if (cmt != null) {
                        controller.hotComments.addLast(cmt);
                    }
                }
            }
        }

        if (latestItems.size() > 0) {
            // Tracks the smallest createTime in the page as the next paging cursor; for example,
            // times 300, 200, 250 leave the cursor at 200. It is stored only when the page has
            // latest items, so an empty page keeps the previous cursor.
            long cursor = 0;
            for (FeedEntry2 entry : latestItems) {
                NewsCommentInfo cmt = CmtItemConverter.convert(entry);
                synchronized (controller.lock) {
                    if (0 == cursor) {
                        cursor = cmt.getCreateTime();
                    }
                    if (cmt.getCreateTime() < cursor) {
                        cursor = cmt.getCreateTime();
                    }
                    if (cmt != null) {
                        controller.comments.addLast(cmt);
                    }
                }
            }
            controller.cursor.set(cursor);
        }

        // The total count is refreshed only on the combined request.
        if (sortType.equals(CommentOrder.all)) {
            // 保存评论总数
            controller.count.set(response.getCount());
        }

        // 设置请求类型
        event.setType(sortType);
        // 保存最热评论大小
        event.setHotCmtSize(hotItems.size());
        // 保存最新评论大小
        event.setLatestCmtSize(latestItems.size());

        // 更新最新评论是否还有更多
        if (!sortType.equals(CommentOrder.hot)) {
            // The has-more flag comes from the page's enabled field and is set only when latest
            // items were requested.
            event.setLatestHasMore(response.getEnabled());
        }

        EventBuses.getBus(BusChannel.COMMENT).post(event);
    }

    public NewsCmtResponseListener(NewsCommentController controller, CommentOrder sortType) {
        super();
        this.controller = controller;
        this.sortType = sortType;
    }

    @Override
    public final void onValue(long requestId, int errorCode) {
        // Failure also clears the requesting flag and reports the numeric error code as a string,
        // leaving stored comments untouched.
        NewsLog.debug("NewsCmtController", "onNewsCmtResponse errorCode = " + errorCode);

        // 更新请求状态
        controller.requesting.set(false);

        // 评论拉取失败，发送通知
        EventCommentList event = new EventCommentList(String.valueOf(errorCode),
                "on error", controller.docId);
        EventBuses.getBus(BusChannel.COMMENT).post(event);
    }
}
