/*
 * Turns player callbacks into state changes and notifications on a VideoView, writing the view's
 * fields directly. The view's current and target states are set to plain integers: 1, 2, 3, 4, 5
 * and -1. Listeners are notified after those writes, so they see the updated values. Preparation
 * and size-change events push the video size and sample aspect ratio into the view's measure
 * helper. They also decide whether playback starts. Buffering info events move the current state
 * between 1 and the playing or paused values.
 */
package com.iflytek.news.ui.video.impl;

import com.iflytek.common.log.NewsLog;
import com.iflytek.videolib.IVideoCallback;

import tv.danmaku.ijk.media.player.IMediaPlayer;

final class PlayerEventListener implements IVideoCallback {

    /**
     * Every callback reads and writes this one view, which is set once at construction.
     */
    final VideoView view;

    private PlayerEventListener(VideoView videoView) {
        view = videoView;
    }

    /**
     * The only constructor reachable outside the class; the byte argument is ignored and
     * construction is delegated to the private constructor.
     */
    PlayerEventListener(VideoView videoView, byte unused) {
        this(videoView);
    }

    @Override
    public final void onPrepared(IMediaPlayer mp) {
        NewsLog.debug("IflyVideoView", "onPrepared");
        // The current state becomes 2 before anything else, so the listener notified below already
        // sees it.
        view.setCurrentState(2);

        if (view.controller != null) {
            view.controller.setEnabled(true);

            // This listener is notified only when a controller exists, because the check is nested
            // inside the controller check.
            if (view.stateListener != null) {
                view.stateListener.onFinishPrepared();
            }

        }
        if (mp != null) {
            view.videoWidth = mp.getVideoWidth();
            view.videoHeight = mp.getVideoHeight();

            NewsLog.debug("IflyVideoView", "onPrepared videowidth = " + view.videoWidth
                + " videoheight = " + view.videoHeight);
            NewsLog.debug("IflyVideoView", "onPrepared surfacewidth = " + view.surfaceWidth
                + " surfaceheight = " + view.surfaceHeight);

            // The stored position is read into a local, so the resume check further down still
            // sees it after seekTo is called.
            int seekToPosition = view.seekWhenPrepared;
            if (seekToPosition != 0) {
                view.seekTo(seekToPosition);
            }

            // The layout is updated before the size is pushed to the measure helper. If the player
            // reports a zero width or height, nothing below runs and playback does not start here.
            VideoView.updateVideoLayout(view);
            if (view.videoWidth != 0 && view.videoHeight != 0) {
                if (view.measureHelper != null) {
                    view.measureHelper.setVideoSize(view.videoWidth, view.videoHeight);
                    view.measureHelper.setSampleAspectRatio(view.sarNum, view.sarDen);
                    // Playback starts only once the surface already matches the video size.
                    // Otherwise start is left to later code that sees the surface change.
                    if (view.surfaceWidth == view.videoWidth && view.surfaceHeight == view.videoHeight) {

                        if (view.getTargetState() == 3) {
                            view.start();
                            if (view.controller != null) {
                                view.controller.showDefault();
                            }
                        } else if ((view.mediaPlayer == null || !view.mediaPlayer.isPlaying())
                            && (seekToPosition != 0 || view.getCurrentPosition() > 0)) {

                            if (view.controller != null) {
                                view.controller.showDefault();
                            }
                        }
                    }
                } else if (view.getTargetState() == 3) {
                    view.start();
                }
            }
        }
    }

    @Override
    public final void onCompleted(IMediaPlayer mp) {
        NewsLog.debug("IflyVideoView", "onCompleted");
        // Both states are set to 5 first. The state listener is then notified before the
        // completion listener.
        view.setTargetState(5);
        view.setCurrentState(5);

        if (view.stateListener != null) {
            view.stateListener.onPlayCompleted();
        }

        if (view.completionListener != null) {
            view.completionListener.onCompletion();
        }

    }

    @Override
    public final void onPaused(IMediaPlayer mp) {
        NewsLog.debug("IflyVideoView", "onPaused");
        // The current state is 4 when the listener runs, while the target state still holds its
        // previous value until the line after.
        view.setCurrentState(4);
        if (view.stateListener != null) {
            view.stateListener.onPlayPause();
        }
        view.setTargetState(4);
    }

    @Override
    public final void onError(IMediaPlayer mp, int errorCode) {
        NewsLog.debug("IflyVideoView", "onError errorCode = " + errorCode);
        // Both states are set to -1 before the listener receives the error code.
        view.setCurrentState(-1);
        view.setTargetState(-1);
        if (view.stateListener != null) {
            view.stateListener.onPlayError(errorCode);
        }
    }

    @Override
    public final void onBufferCached(IMediaPlayer mp, int percent) {
        NewsLog.debug("IflyVideoView", "onBufferCached percent = " + percent);
        // The percentage is stored unchanged, with no clamping or validation.
        view.bufferPercentage = percent;
    }

    @Override
    public final void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum,
                                         int sarDen) {
        NewsLog.debug("IflyVideoView", "onVideoSizeChanged width = " + width + " height = "
            + height + " sarnum = " + sarNum + " sarden = " + sarDen);

        if (mp != null) {
            // Sizes are re-read from the player rather than taken from the callback arguments,
            // which are only logged.
            view.videoWidth = mp.getVideoWidth();
            view.videoHeight = mp.getVideoHeight();
            view.sarNum = mp.getVideoSarNum();
            view.sarDen = mp.getVideoSarDen();
            // A size of 0 in either dimension leaves the measure helper untouched and requests no
            // layout, so the earlier size keeps being used.
            if (view.videoWidth != 0 && view.videoHeight != 0) {
                if (view.measureHelper != null) {
                    view.measureHelper.setVideoSize(view.videoWidth, view.videoHeight);
                    view.measureHelper.setSampleAspectRatio(view.sarNum, view.sarDen);
                }
                view.requestLayout();
            }
        }
    }

    @Override
    public final void onInfo(IMediaPlayer mp, int what, int extra) {

        NewsLog.debug("IflyVideoView", "onInfo what = " + what);

        switch (what) {
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                NewsLog.debug("IflyVideoView", "MEDIA_INFO_BUFFERING_START:");
                if (view.stateListener != null) {
                    // 缓冲开始提示
                    view.stateListener.onStartPrepared(view.videoUrl);
                }
                NewsLog.debug("IflyVideoView",
                    "MEDIA_INFO_BUFFERING_START getCurrentState = " + view.getCurrentState());
                // Only states 3 and 4 move to 1 while buffering, so a buffering notice in any
                // other state leaves that state in place.
                if (view.getCurrentState() == 3
                    || view.getCurrentState() == 4) {
                    view.setCurrentState(1);
                }

                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                NewsLog.debug("IflyVideoView", "MEDIA_INFO_BUFFERING_END:");
                if (view.stateListener != null) {
                    // 缓冲结束提示
                    view.stateListener.onFinishPrepared();
                }
                NewsLog.debug("IflyVideoView",
                    "MEDIA_INFO_BUFFERING_END getCurrentState = " + view.getCurrentState());

                // Leaves buffering state 1 for 3 if the player reports it is playing, or for 4
                // otherwise, including when there is no player.
                if (view.getCurrentState() == 1) {

                    if (view.mediaPlayer != null) {
                        if (view.mediaPlayer.isPlaying()) {
                            view.setCurrentState(3);
                        } else {
                            view.setCurrentState(4);
                        }
                    } else {
                        view.setCurrentState(4);
                    }
                }
                break;

            case IMediaPlayer.MEDIA_INFO_NETWORK_BANDWIDTH:
                NewsLog.debug("IflyVideoView", "MEDIA_INFO_NETWORK_BANDWIDTH: " + extra);
                break;
            case IMediaPlayer.MEDIA_INFO_BAD_INTERLEAVING:
                NewsLog.debug("IflyVideoView", "MEDIA_INFO_BAD_INTERLEAVING:");
                break;

            case IMediaPlayer.MEDIA_INFO_NOT_SEEKABLE:
                NewsLog.debug("IflyVideoView", "MEDIA_INFO_NOT_SEEKABLE:");
                break;

            case IMediaPlayer.MEDIA_INFO_METADATA_UPDATE:
                NewsLog.debug("IflyVideoView", "MEDIA_INFO_METADATA_UPDATE:");
                break;

            case IMediaPlayer.MEDIA_INFO_SUBTITLE_TIMED_OUT:
                NewsLog.debug("IflyVideoView", "MEDIA_INFO_SUBTITLE_TIMED_OUT:");
                break;

            case IMediaPlayer.MEDIA_INFO_VIDEO_ROTATION_CHANGED:
                NewsLog.debug("IflyVideoView", "MEDIA_INFO_VIDEO_ROTATION_CHANGED: " + extra);
                break;

            case IMediaPlayer.MEDIA_INFO_AUDIO_RENDERING_START:
                NewsLog.debug("IflyVideoView", "MEDIA_INFO_AUDIO_RENDERING_START:");
                break;

            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:

                NewsLog.debug("IflyVideoView", "MEDIA_INFO_VIDEO_RENDERING_START:");
                // The first rendered frame forces state 3 whatever the previous state was.
                view.setCurrentState(3);
                break;

            case IMediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING:
                NewsLog.debug("IflyVideoView", "MEDIA_INFO_VIDEO_TRACK_LAGGING:");
                break;

            case IMediaPlayer.MEDIA_INFO_UNSUPPORTED_SUBTITLE:
                NewsLog.debug("IflyVideoView", "MEDIA_INFO_UNSUPPORTED_SUBTITLE:");
                break;

        }
    }
}
