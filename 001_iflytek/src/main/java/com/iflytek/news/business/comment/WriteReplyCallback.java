/*
 * Listener for a posted reply, used for replies to both comments and news items as set by
 * replyType. On a response it maps the response's two Article parts to replies and fills the first
 * one's voice path and length from the locally written data when it is a voice reply. Each reply
 * with a non-empty reply id is pushed onto the front of the controller's replyList under listLock,
 * and then an EventReplyCmt is posted. A null response or a transport error posts the event with
 * code 800002 and changes nothing.
 */
package com.iflytek.news.business.comment;

import android.text.TextUtils;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.comment.event.EventReplyCmt;
import com.iflytek.news.business.comment.model.CommentReplyInfo;
import com.iflytek.news.business.comment.model.ReplyType;
import com.iflytek.news.business.comment.model.WriteCommentData;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.business.event.request.ValueListener;
import com.iflytek.news.business.proto.Article;
import com.iflytek.news.business.proto.CmtListProto;

final class WriteReplyCallback implements ValueListener {
    private WriteCommentData comment;
    private ReplyType replyType;
    final CmtDetailController controller;

    public WriteReplyCallback(CmtDetailController cmtDetailController, ReplyType replyType, WriteCommentData comment) {
        this.controller = cmtDetailController;
        this.replyType = ReplyType.reply_comment;
        // The argument replaces the reply_comment value just assigned, so the type always comes
        // from the caller.
        this.replyType = replyType;
        this.comment = comment;
    }

    @Override
    public final void onValue(long reqId, Object responseObj) {
        CmtListProto response = (CmtListProto) responseObj;
        NewsLog.debug("CmtDetailController", "onWriteReplyResponse requestId = " + reqId);

        if (response == null) {
            EventReplyCmt eventWriteReplyCmt = new EventReplyCmt("800002", "failed no response", controller.cmtId, controller.newsId);
            eventWriteReplyCmt.setReplyType(replyType);
            EventBuses.getBus(BusChannel.COMMENT).post(eventWriteReplyCmt);
        } else {
            // The event uses the server's header code whether or not the write succeeded, and the
            // list update below runs in both cases.
            EventReplyCmt eventWriteReplyCmt = new EventReplyCmt(response.getHeader().getRetCode(), response.getHeader().getRetDesc(), controller.cmtId, controller.newsId);
            eventWriteReplyCmt.setReplyType(replyType);

            Article commentData1 = response.getCover();
            Article commentData2 = response.getThumb();

            CommentReplyInfo firstReply = CommentItemMapper.toCommentItem(commentData1);

            // The local recording path and length from the written data replace what the mapper
            // set, for a voice reply only.
            if (firstReply.isVoice()) {
                firstReply.setVoicePath(comment.getWriteAudioPath());
                firstReply.setVoiceLength(comment.getWriteAudioLength());
            }

            CommentReplyInfo secondReply = CommentItemMapper.toCommentItem(commentData2);

            // Both inserts use addFirst, so the second reply ends ahead of the first one; with a
            // list of [A], the result is [second, first, A].
            synchronized (controller.listLock) {
                // A reply with an empty reply id is not added.
                if (firstReply != null && !TextUtils.isEmpty(firstReply.getReplyId())) {
                    controller.replyList.addFirst(firstReply);
                }

                if (secondReply != null && !TextUtils.isEmpty(secondReply.getReplyId())) {
                    controller.replyList.addFirst(secondReply);
                }
            }

            EventBuses.getBus(BusChannel.COMMENT).post(eventWriteReplyCmt);
        }
    }

    @Override
    public final void onValue(long reqId, int error) {
        NewsLog.debug("CmtDetailController", "onWriteReplyResponse errorCode = " + error);
        // The error number is not forwarded; every transport error posts code 800002 with the
        // tagged reply type.
        EventReplyCmt eventWriteReplyCmt = new EventReplyCmt("800002", "failed no response", controller.cmtId, controller.newsId);
        eventWriteReplyCmt.setReplyType(replyType);
        EventBuses.getBus(BusChannel.COMMENT).post(eventWriteReplyCmt);
    }
}
