/*
 * Pages through one user's comment history. requestHistory checks the user id and the requesting
 * flag and posts an EventUserCmtHistory error when either check fails. Otherwise it builds a
 * ChannelRequest carrying the user id, a page value and, after the first page, the cursor, and
 * starts it with UserCommentHistoryCallback. That callback resets requesting, replaces comments
 * and advances the cursor, so the two classes share these package-private fields.
 */
package com.iflytek.news.business.comment;

import android.content.Context;
import android.text.TextUtils;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.NewsApp;
import com.iflytek.news.business.comment.event.EventUserCmtHistory;
import com.iflytek.news.business.comment.model.NewsCommentDetail;
import com.iflytek.news.business.comment.request.CommentLikeRequest;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.business.proto.ChannelRequest;
import com.iflytek.news.business.proto.FeedBuilder;

import java.util.ArrayList;
import java.util.List;

public final class UserCommentHistoryController {
    private Context context = NewsApp.getAppContext();
    String userId;
    /**
     * Copied into every event; requestHistory does not put it into the request.
     */
    int count;
    /**
     * True from sending until the callback answers, and while true it blocks another request.
     */
    boolean requesting;
    long cursor = -1L;//时间戳，用于分页，-1表示第一次请求，之后的请求会以上一次的返回结果赋值

    List<NewsCommentDetail> comments = new ArrayList<NewsCommentDetail>();

    public UserCommentHistoryController(String userId, int count) {
        this.userId = userId;
        this.count = count;
    }

    /**
     * 请求用户历史
     */
    public final void requestHistory() {
        // An empty id posts 100001 and sends nothing, leaving requesting false.
        if (TextUtils.isEmpty(userId)) {
            if (NewsLog.isEnabled()) {
                NewsLog.debug("UserCmtHistoryController", "user id is null, ignored.");
            }
            EventUserCmtHistory eventUserCmtHistory = new EventUserCmtHistory("100001", "userId is required", userId, count);
            EventBuses.getBus(BusChannel.COMMENT).post(eventUserCmtHistory);
            return;
        }

        // A second call before the callback answers posts 100002 instead of sending.
        if (requesting) {
            if (NewsLog.isEnabled()) {
                NewsLog.debug("UserCmtHistoryController", "is getting user comment history.");
            }
            EventUserCmtHistory eventUserCmtHistory = new EventUserCmtHistory("100002", "user comment history is requesting",
                    userId, count);
            EventBuses.getBus(BusChannel.COMMENT).post(eventUserCmtHistory);
            return;
        }

        requesting = true;

        if (NewsLog.isEnabled()) {
            NewsLog.debug("UserCmtHistoryController", "count <= 0, use default count: 20");
        }

        ChannelRequest customParam;

        // The fixed author value "2" is sent as is, and the page id "20" is parsed to the int 20
        // for the priority field.
        String userRequestId = "2";
        String pageId = "20";
        String publishTime = null;
        // For example, a cursor of 700 becomes "700" and is parsed back to 700 for the publish
        // time.
        if (cursor != -1) {
            //翻页，cursor != -1时，赋上一次响应中的时间戳
            publishTime = String.valueOf(cursor);
        }

        FeedBuilder builder = ChannelRequest.newBuilder();
        builder.setAuthor(userRequestId);
        builder.setPriority(Integer.parseInt(pageId));
        if (!TextUtils.isEmpty(publishTime)) {
            builder.setPublishTime(Long.parseLong(publishTime));
        }
        // The user id travels in the url field.
        builder.setUrl(userId);

        customParam = builder.buildChecked();

        if (NewsLog.isEnabled()) {
            NewsLog.debug("UserCmtHistoryController", "custom param built.");
        }

        CommentLikeRequest userCmtRequest = new CommentLikeRequest(context, customParam, new UserCommentHistoryCallback(this));
        userCmtRequest.startRequest();

        if (NewsLog.isEnabled()) {
            NewsLog.debug("UserCmtHistoryController", "request send.");
        }
    }

    /**
     * Returns the live list, not a copy; the callback clears and refills it in place, so a held
     * reference sees each new page replace the old one.
     */
    public final List<NewsCommentDetail> getComments() {
        return this.comments;
    }
}
