/*
 * Background task that sends a reply to the news item together with a recorded audio file. It
 * reads the file, places its bytes in the thumbnail field and the reply id in views, builds the
 * ChannelRequest and starts it. The answer is handled by a WriteReplyCallback tagged reply_news.
 */
package com.iflytek.news.business.comment;

import com.google.protobuf.ByteString;
import com.iflytek.common.file.AppFileUtils;
import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.comment.model.ReplyType;
import com.iflytek.news.business.comment.model.WriteCommentData;
import com.iflytek.news.business.comment.request.CommentListRequest;
import com.iflytek.news.business.proto.ChannelRequest;
import com.iflytek.news.business.proto.FeedBuilder;

final class ReplyNewsAudioTask implements Runnable {
    final long replyId;
    final String audioPath;
    final WriteCommentData comment;
    final CmtDetailController controller;
    /**
     * The caller's partly filled builder is completed here before it is built.
     */
    final FeedBuilder builder;

    ReplyNewsAudioTask(CmtDetailController cmtDetailController, String audioPath,
                       FeedBuilder builder, long replyId, WriteCommentData comment) {
        this.controller = cmtDetailController;
        this.audioPath = audioPath;
        this.builder = builder;
        this.replyId = replyId;
        this.comment = comment;
    }

    @Override
    public final void run() {
        NewsLog.debug("CmtDetailController", "writeCmt upload audio");
        byte[] audio = AppFileUtils.readBytes(audioPath);
        // An unreadable or empty file sends the request without audio and without the reply id.
        if (audio != null && audio.length > 0) {
            builder.setThumbnail(ByteString.copyFrom(audio));
            builder.setViews(replyId);
        }

        ChannelRequest customParam = builder.buildChecked();
        // reply_news is the only difference from the comment-reply audio task.
        CommentListRequest request = new CommentListRequest(controller.context, customParam, new WriteReplyCallback(controller, ReplyType.reply_news, comment));
        request.startRequest();
    }
}
