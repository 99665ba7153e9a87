/*
 * Listener for one page of replies under a comment. It clears the controller's requestRunning
 * flag, appends each mapped reply to replyList under listLock, and stores the oldest creation time
 * of the page in replyCursor for the next page. Replies without a reply-to target are tagged as
 * replies to the news item. Every outcome posts one EventReplyList on the COMMENT bus.
 */
package com.iflytek.news.business.comment;

import android.text.TextUtils;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.comment.event.EventReplyList;
import com.iflytek.news.business.comment.model.CommentReplyInfo;
import com.iflytek.news.business.comment.model.ReplyType;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.business.event.request.ValueListener;
import com.iflytek.news.business.proto.Article;
import com.iflytek.news.business.proto.ItemListResponse;

import java.util.List;

final class CmtReplyCallback implements ValueListener {
    final CmtDetailController controller;

    private CmtReplyCallback(CmtDetailController cmtDetailController) {
        controller = cmtDetailController;
    }

    @Override
    public final void onValue(long reqId, Object responseObj) {
        ItemListResponse itemListResponse = (ItemListResponse) responseObj;
        NewsLog.debug("CmtDetailController", "onCmtReplyResponse requestId = " + reqId);
        // The flag is cleared first, on success and failure alike, so a new page request can start
        // once this one has answered.
        controller.requestRunning.set(false);

        if (itemListResponse == null) {
            EventReplyList eventCommentReply = new EventReplyList("800002", "failed no response", controller.cmtId, controller.newsId);
            EventBuses.getBus(BusChannel.COMMENT).post(eventCommentReply);
        } else {
            List<Article> items = itemListResponse.getItemsList();
            if (items != null && items.size() > 0) {
                // cursor ends as the smallest createTime in the page, and 0 means no item seen
                // yet; for example, times 500, 300, 400 give 500, then 300, then stay at 300.
                long cursor = 0L;
                for (Article article : items) {
                    // The lock is taken per article, so a reader may see the list between two
                    // appends of the same page.
                    synchronized (controller.listLock) {
                        CommentReplyInfo commentItem = CommentItemMapper.toCommentItem(article);

                        if (0L == cursor) {
                            cursor = commentItem.getCreateTime();
                        }

                        if (commentItem.getCreateTime() < cursor) {
                            cursor = commentItem.getCreateTime();
                        }

                        if (commentItem != null) {
                            // A reply with no reply-to user is marked reply_news; other replies
                            // are left as the mapper built them.
                            if (TextUtils.isEmpty(commentItem.getReplyTo())) {
                                commentItem.setReplyType(ReplyType.reply_news);
                            }
                            // New pages go after the replies already in the list, in the order the
                            // server sent them.
                            controller.replyList.addLast(commentItem);
                        }
                    }
                }

                // The cursor is stored only when the page had items, so an empty page keeps the
                // previous cursor.
                controller.replyCursor.set(cursor);
            }
            // The event is posted for success and server failure alike, carrying the header's
            // code, hasMore taken from the response's enabled flag, and the page size.
            EventReplyList eventCommentReply = new EventReplyList(itemListResponse.getHeader().getRetCode(), itemListResponse.getHeader().getRetDesc(), controller.cmtId, controller.newsId);

            eventCommentReply.setHasMoreReply(itemListResponse.getEnabled());
            eventCommentReply.setReplySize(items.size());

            EventBuses.getBus(BusChannel.COMMENT).post(eventCommentReply);
        }
    }

    @Override
    public final void onValue(long reqId, int error) {
        NewsLog.debug("CmtDetailController", "onCmtReplyResponse errorCode = " + error);
        controller.requestRunning.set(false);
        // The numeric error becomes the event code; for example, error 500 is posted as "500".
        EventReplyList eventCommentReply = new EventReplyList(String.valueOf(error), "no error", controller.cmtId, controller.newsId);
        EventBuses.getBus(BusChannel.COMMENT).post(eventCommentReply);
    }

    /**
     * The byte argument is ignored; it only separates this constructor from the private one.
     */
    CmtReplyCallback(CmtDetailController cmtDetailController, byte b) {
        this(cmtDetailController);
    }
}
