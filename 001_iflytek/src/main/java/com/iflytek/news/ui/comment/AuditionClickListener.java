/*
 * Plays a voice comment when its audition view is clicked, using the shared CommentAuditionHelper
 * with the view's sourceKey, or its altSourceKey when sourceKey is null.
 */
package com.iflytek.news.ui.comment;

import android.view.View;

import com.iflytek.news.business.comment.CommentAuditionHelper;

/**
 * SpeechCommentAuditionView语音控件点击响应事件Listener
 */
final class AuditionClickListener implements View.OnClickListener {
    final SpeechCommentAuditionView owner;

    AuditionClickListener(SpeechCommentAuditionView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // The fallback is taken only when sourceKey is null; an empty sourceKey still counts as
        // set and is played.
        if (owner.sourceKey != null) {
            CommentAuditionHelper.getInstance().play(owner.getContext(), owner.sourceKey);
        } else {
            CommentAuditionHelper.getInstance().play(owner.getContext(), owner.altSourceKey);
        }
    }
}
