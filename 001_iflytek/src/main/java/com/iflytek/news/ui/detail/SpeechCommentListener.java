/*
 * Comment sender for the detail screen. Both doComment and doReply pass the comment data on to the
 * activity's sendComment. hasTarget pauses the video and any playing broadcast, and records in the
 * activity's publishing flag whether it was the one to pause the broadcast. onSent resumes the
 * broadcast only when that flag is set, then clears it, so the two calls are meant to run as a
 * pair.
 */
package com.iflytek.news.ui.detail;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.comment.model.WriteCommentData;
import com.iflytek.news.business.broadcast.BroadcastProxy;
import com.iflytek.news.business.tts.model.PlayState;
import com.iflytek.news.ui.comment.CommentSender;
import com.iflytek.news.ui.video.VideoViewManager;

final class SpeechCommentListener extends CommentSender {
    final NewsDetailActivity activity;

    SpeechCommentListener(NewsDetailActivity newsdetailactivity) {
        super();
        activity = newsdetailactivity;
    }

    @Override
    public final void doComment(WriteCommentData writecommentdata, Object obj) {
        if (NewsLog.isDebugEnabled()) {
            NewsLog.debug("NewsDetailActivity",
                    (new StringBuilder("speech comment data = ")).append(writecommentdata)
                            .toString());
        }
        activity.sendComment(writecommentdata);
    }

    @Override
    public final boolean hasTarget() {
        // The video is paused every time, before the broadcast state is read and whatever that
        // state is.
        VideoViewManager.getInstance(activity.getApplicationContext())
                .pauseVideo();

        PlayState playstate = BroadcastProxy.getInstance().getState();
        NewsLog.debug("NewsDetailActivity",
                (new StringBuilder("onStartSpeechComment()| state= ")).append(
                        playstate).toString());

        // A playing broadcast is paused and publishing set, so onSent knows to resume it.
        if (PlayState.play == playstate) {
            BroadcastProxy.getInstance().pauseBroadcast();
            activity.publishing = true;
            return true;
        }

        // An already paused broadcast also returns true but with publishing false, so it is not
        // resumed later; any other state returns false.
        if (PlayState.pause == playstate) {
            activity.publishing = false;
            return true;
        }

        return false;
    }

    @Override
    public final void onSent() {
        NewsLog.debug("NewsDetailActivity",
                (new StringBuilder("onCancelSpeechComment()| mPauseSynthesizeFlag= ")).append(
                        activity.publishing).toString());

        // Only a broadcast that hasTarget itself paused is resumed; one paused before stays
        // paused.
        if (activity.publishing) {
            BroadcastProxy.getInstance().resumeBroadcast();
            activity.publishing = false;
        }
    }

    @Override
    public final void doReply(WriteCommentData writecommentdata, Object obj) {
        if (NewsLog.isDebugEnabled()) {
            NewsLog.debug("NewsDetailActivity",
                    (new StringBuilder("comment text = ")).append(writecommentdata.getWriteContent()).toString());
        }
        activity.sendComment(writecommentdata);
    }
}
