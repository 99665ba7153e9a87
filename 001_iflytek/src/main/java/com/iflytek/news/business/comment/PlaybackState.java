package com.iflytek.news.business.comment;

/**
 * CommentAuditionHelper.getState(): IDLE, PREPARING while a remote voice loads, PLAYING.
 */
public final class PlaybackState {

    public static final int IDLE = 0;
    public static final int PREPARING = 1;
    public static final int PLAYING = 2;

    private PlaybackState() {
    }
}
