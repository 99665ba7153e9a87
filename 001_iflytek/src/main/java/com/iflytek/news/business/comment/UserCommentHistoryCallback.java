/*
 * Listener for one page of a user's comment history. It clears the controller's requesting flag
 * and, on return code 000000, replaces the controller's comments with the mapped page, moves the
 * cursor to the last item's createTime and sets hasMore on the event. Every outcome posts one
 * EventUserCmtHistory on the COMMENT bus, carrying the controller's userId and count.
 */
package com.iflytek.news.business.comment;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.comment.event.EventUserCmtHistory;
import com.iflytek.news.business.comment.model.NewsCommentDetail;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.business.event.request.ValueListener;
import com.iflytek.news.business.proto.ChannelResponse;
import com.iflytek.news.business.proto.SyncResponse;

final class UserCommentHistoryCallback implements ValueListener {
    final UserCommentHistoryController controller;

    UserCommentHistoryCallback(UserCommentHistoryController userCommentHistoryController) {
        controller = userCommentHistoryController;
    }

    @Override
    public final void onValue(long reqId, Object responseObj) {
        SyncResponse response = (SyncResponse) responseObj;

        if (NewsLog.isEnabled()) {
            NewsLog.debug("UserCmtHistoryController", "response coming.");
        }

        // Cleared before anything else, so the controller accepts a new request even if the
        // mapping below throws.
        controller.requesting = false;

        EventUserCmtHistory eventUserCmtHistory;

        if (response == null) {
            if (NewsLog.isEnabled()) {
                NewsLog.debug("UserCmtHistoryController", "response is null.");
            }
            // Code 800002 marks a missing response.
            eventUserCmtHistory = new EventUserCmtHistory("800002", "response is null",
                    controller.userId, controller.count);
        } else {
            if (NewsLog.isEnabled()) {
                NewsLog.debug("UserCmtHistoryController", "ret code = " + response.getHeader().getRetCode() + ", desc = " + response.getHeader().getRetDesc());
            }
            // Built for every non-null response, so a server-side failure is still reported with
            // its own code and description.
            eventUserCmtHistory = new EventUserCmtHistory(response.getHeader().getRetCode(), response.getHeader().getRetDesc(),
                    controller.userId, controller.count);

            // Only code 000000 touches the data; any other code keeps the previous page in
            // comments and the previous cursor.
            if ("000000".equals(response.getHeader().getRetCode())) {
                eventUserCmtHistory.setHasMore(response.getFlag());

                // The list is cleared, not appended to, so comments holds only the latest page
                // rather than every page loaded.
                controller.comments.clear();

                for (ChannelResponse item : response.getItemList()) {
                    NewsCommentDetail newsCommentDetail = CommentMapper.toComment(item);
                    if (null != newsCommentDetail) {
                        // cursor ends as the createTime of the last mapped item, and
                        // requestHistory sends it as the next page's publish time; for example,
                        // items at 900, 800 and 700 leave the cursor at 700.
                        controller.cursor = newsCommentDetail.getCreateTime();
                        controller.comments.add(newsCommentDetail);
                    }
                }

                if (NewsLog.isEnabled()) {
                    NewsLog.debug("UserCmtHistoryController", controller.comments.size() + " items received. ");
                }
            }

        }

        EventBuses.getBus(BusChannel.COMMENT).post(eventUserCmtHistory);
    }

    @Override
    public final void onValue(long reqId, int error) {
        if (NewsLog.isEnabled()) {
            NewsLog.debug("UserCmtHistoryController", "error response, errorCode = " + error);
        }
        controller.requesting = false;

        // Transport errors leave comments and the cursor untouched; the error number becomes the
        // event code.
        EventUserCmtHistory userCmtHistoryEvent = new EventUserCmtHistory(String.valueOf(error),
                "error response", controller.userId, controller.count);
        EventBuses.getBus(BusChannel.COMMENT).post(userCmtHistoryEvent);
    }
}
