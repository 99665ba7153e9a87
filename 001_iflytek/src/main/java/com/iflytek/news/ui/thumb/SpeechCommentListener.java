/*
 * Bridges speech comments on the thumbnail preview to the activity: new comments and replies both
 * go to sendComment. Before speech input starts, hasTarget pauses video and any playing broadcast,
 * recording in the activity's commentPending flag whether it paused playback; onSent reads that
 * flag to resume playback and then clears it.
 */
package com.iflytek.news.ui.thumb;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.comment.model.WriteCommentData;
import com.iflytek.news.business.broadcast.BroadcastProxy;
import com.iflytek.news.business.tts.model.PlayState;
import com.iflytek.news.ui.comment.CommentSender;
import com.iflytek.news.ui.video.VideoViewManager;

/**
 * 语音评论监听器
 */
final class SpeechCommentListener extends CommentSender {

    final ThumbPreviewActivity activity;

    SpeechCommentListener(ThumbPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doComment(WriteCommentData data, Object param) {
        if (NewsLog.isEnabled()) {
            NewsLog.debug("ThumbPreviewActivity", "speech comment data = " + data);
        }

        activity.sendComment(data);
    }

    @Override
    public final void doReply(WriteCommentData data, Object param) {
        if (NewsLog.isEnabled()) {
            NewsLog.debug("ThumbPreviewActivity", "comment text = " + data.getWriteContent());
        }

        activity.sendComment(data);
    }

    /**
     * 开始语音评论时暂停视频，并检测是否正在播放语音
     *
     * @return
     */
    @Override
    public final boolean hasTarget() {
        // Returns true only when the broadcast is playing or paused; any other state leaves
        // commentPending untouched and returns false, though the video has still been paused.
        boolean start = false;

        VideoViewManager.getInstance(activity.getApplicationContext()).pauseVideo();

        PlayState playState = BroadcastProxy.getInstance().getState();
        NewsLog.debug("ThumbPreviewActivity", "onStartSpeechComment()| state= " + playState);

        if (PlayState.play == playState) {
            BroadcastProxy.getInstance().pauseBroadcast();
            // Remembers that this listener paused the broadcast, so onSent knows it must resume
            // it.
            activity.commentPending = true;

            start = true;
        } else if (PlayState.pause == playState) {
            // The broadcast was already paused before the comment, so onSent must leave it paused.
            activity.commentPending = false;

            start = true;
        }

        return start;
    }

    /**
     * 取消评论时的相关操作
     */
    @Override
    public final void onSent() {
        NewsLog.debug("ThumbPreviewActivity", "onCancelSpeechComment()| mPauseSynthesizeFlag= " + activity.commentPending);

        if (activity.commentPending) {
            BroadcastProxy.getInstance().resumeBroadcast();
            activity.commentPending = false;
        }
    }
}
