/*
 * Receives events from an IMediaPlayer-based video player: size and aspect changes, buffering
 * progress, preparation, completion, pause, errors and info codes.
 */
package com.iflytek.videolib;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public interface IVideoCallback {
    void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num, int sar_den);
    void onBufferCached(IMediaPlayer mp, int percent);
    void onPrepared(IMediaPlayer mp);
    void onCompleted(IMediaPlayer mp);
    void onPaused(IMediaPlayer mp);
    void onError(IMediaPlayer mp, int what);
    void onInfo(IMediaPlayer mp, int what, int extra);
}
