/*
 * Forwards the three SurfaceHolder lifecycle events to a single VideoSurfaceListener, logging each
 * one. Before a listener is set, the events are only logged. Setting a new listener replaces the
 * previous one.
 */
package com.iflytek.news.ui.video.impl;

import android.view.SurfaceHolder;

import com.iflytek.common.log.NewsLog;

/**
 * SurfaceView回调
 */
final class VideoSurfaceCallback implements SurfaceHolder.Callback {

    private VideoSurfaceListener listener;

    public final void setListener(VideoSurfaceListener listener) {
        this.listener = listener;
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {

        NewsLog.debug("VideoSurfaceView", "surfaceCreated");

        if (listener != null) {
            listener.onSurfaceCreated(holder);
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {

        NewsLog.debug("VideoSurfaceView", "surfaceDestroyed");

        if (listener != null) {
            listener.onSurfaceDestroyed();
        }

    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        NewsLog.debug("VideoSurfaceView", "surfaceChanged" + " height=" + height);
        if (listener != null) {
            // The pixel format and size are passed on, and the holder itself is not.
            listener.onSurfaceChanged(format, width, height);
        }
    }

}
