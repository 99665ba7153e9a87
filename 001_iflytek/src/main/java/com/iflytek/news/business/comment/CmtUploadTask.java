/*
 * Background step for writing a comment that carries audio. It reads the recorded file, attaches
 * its bytes and duration to the prepared FeedBuilder, builds the request and sends it. The result
 * goes to a WriteCmtResponseListener together with the caller's draft data.
 */
package com.iflytek.news.business.comment;

import com.google.protobuf.ByteString;
import com.iflytek.common.file.AppFileUtils;
import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.comment.model.WriteCommentData;
import com.iflytek.news.business.comment.request.CommentCountRequest;
import com.iflytek.news.business.proto.ChannelRequest;
import com.iflytek.news.business.proto.FeedBuilder;

/**
 * 评论音频上传任务执行体
 */
final class CmtUploadTask implements Runnable {

    final NewsCommentController controller;

    final String voicePath;

    final FeedBuilder builder;

    final long duration;

    final WriteCommentData callback;

    CmtUploadTask(NewsCommentController controller, String voicePath,
            FeedBuilder builder, long duration, WriteCommentData callback) {
        this.controller = controller;
        this.voicePath = voicePath;
        this.builder = builder;
        this.duration = duration;
        this.callback = callback;
    }

    @Override
    public final void run() {
        NewsLog.debug("NewsCmtController", "writeCmt upload audio");

        byte[] bytes = AppFileUtils.readBytes(voicePath);
        // If the file cannot be read or is empty, the request is still sent, just without audio
        // bytes or duration. The audio travels in the thumbnail field and the duration in the
        // views field of the feed message.
        if (bytes != null && bytes.length > 0) {
            this.builder.setThumbnail(ByteString.copyFrom(bytes));
            this.builder.setViews(duration);
        }

        ChannelRequest request = this.builder.buildChecked();

        // 发送请求
        new CommentCountRequest(controller.context, request,
                new WriteCmtResponseListener(controller, callback)).startRequest();
    }
}
