/*
 * Playback contract for a video player that renders into a SurfaceHolder and reports through
 * IVideoCallback; init takes the hardware-decode choice and callback, and prepareAsync takes a
 * video path.
 */
package com.iflytek.videolib;

import android.view.SurfaceHolder;

import tv.danmaku.ijk.media.player.misc.ITrackInfo;

public interface IVideoPlayer {
    void setDisplay(SurfaceHolder holder);
    void prepareAsync(String videoPath);
    void start();
    void release();
    void stop();
    void pause();
    boolean isPlaying();
    void seekTo(int msec);
    long getCurrentPosition();
    long getDuration();
    int getCurrentBufferPercent();
    ITrackInfo[] getTrackInfo();
    int getSelectedTrack(int trackType);
    void init(boolean hardwareDecode, IVideoCallback viewCallback);
}
