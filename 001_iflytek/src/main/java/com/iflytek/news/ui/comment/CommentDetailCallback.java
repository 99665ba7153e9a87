/*
 * Sends comments for the comment detail screen: doComment and doReply both cast the target to
 * CommentReplyInfo and pass the data to the activity's sendReply, so comments and replies share
 * one path. hasTarget pauses a playing broadcast and records the interruption in the activity's
 * pendingLoginRefresh flag. onSent reads that flag, resumes playback and clears it, so it only
 * resumes after hasTarget has set the flag.
 */
package com.iflytek.news.ui.comment;

import com.iflytek.common.util.Logger;
import com.iflytek.news.business.comment.model.CommentReplyInfo;
import com.iflytek.news.business.comment.model.WriteCommentData;
import com.iflytek.news.business.broadcast.BroadcastProxy;
import com.iflytek.news.business.tts.model.PlayState;

/**
 * 评论详情页评论发送回调
 */
final class CommentDetailCallback extends CommentSender {
    final CommentDetailActivity activity;

    CommentDetailCallback(CommentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doComment(WriteCommentData newsData, Object target) {
        // A null target passes the cast unchanged; any type other than CommentReplyInfo throws
        // ClassCastException.
        CommentReplyInfo replyInfo = (CommentReplyInfo) target;
        activity.sendReply(newsData, replyInfo);
    }

    @Override
    public final void doReply(WriteCommentData replyData, Object target) {
        CommentReplyInfo replyInfo = (CommentReplyInfo) target;
        activity.sendReply(replyData, replyInfo);
    }

    @Override
    public final boolean hasTarget() {
        // Returns true when a broadcast was playing or paused, the same cases that set
        // pendingLoginRefresh.
        boolean isPlaying = false;
        //语音评论录音时需要暂停朗读
        PlayState status = BroadcastProxy.getInstance().getState();
        Logger.debug("CommentDetailActivity", "onStartSpeechComment()| state= " + status);
        if (PlayState.play == status) {
            BroadcastProxy.getInstance().pauseBroadcast();
            activity.pendingLoginRefresh = true;

            isPlaying = true;
        } else if (PlayState.pause == status) {
            activity.pendingLoginRefresh = true;

            isPlaying = true;
        }

        return isPlaying;
    }

    @Override
    public final void onSent() {
        Logger.debug("CommentDetailActivity", "onCancelSpeechComment()| mPauseSynthesizeFlag= " + activity.pendingLoginRefresh);
        //语音评论终止录音时，恢复朗读
        if (activity.pendingLoginRefresh) {
            BroadcastProxy.getInstance().resumeBroadcast();
            activity.pendingLoginRefresh = false;
        }
    }
}
