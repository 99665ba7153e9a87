/*
 * SurfaceView for video whose measured size comes from a VideoMeasureHelper. Surface lifecycle
 * events go through a VideoSurfaceCallback to a listener that can be swapped. Size, sample aspect
 * ratio and scale mode setters update the helper and request a new layout, so onMeasure picks up
 * the new values.
 */
package com.iflytek.news.ui.video.impl;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.SurfaceView;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.iflytek.common.log.NewsLog;

/**
 * 视频Surface View
 */
public class VideoSurfaceView extends SurfaceView {

    private VideoSurfaceCallback callback;
    private VideoMeasureHelper measureHelper;

    public VideoSurfaceView(Context context) {
        super(context);
        NewsLog.debug("VideoSurfaceView", "initView");
        // The callback is registered in the constructor, so listeners set later still receive
        // surface events. The transparent format is requested on the holder.
        callback = new VideoSurfaceCallback();
        measureHelper = new VideoMeasureHelper(this);
        getHolder().addCallback(callback);
        getHolder().setFormat(PixelFormat.TRANSPARENT);
    }

    public final void setSurfaceListener(VideoSurfaceListener listener) {
        callback.setListener(listener);
    }

    public final void setScaleMode(int mode) {
        measureHelper.setScaleMode(mode);
        requestLayout();
    }

    public final void setVideoSize(int width, int height) {
        // Non-positive sizes are ignored, keeping the previous size. setFixedSize also makes the
        // surface buffer match the video size.
        if (width > 0 && height > 0) {
            measureHelper.setVideoSize(width, height);
            getHolder().setFixedSize(width, height);
            requestLayout();
        }
    }

    public final void setSampleAspectRatio(int sarNum, int sarDen) {

        // Non-positive values are ignored, so an earlier valid ratio stays in effect.
        if (sarNum > 0 && sarDen > 0) {
            measureHelper.setSampleAspectRatio(sarNum, sarDen);
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureHelper.doMeasure(widthMeasureSpec, heightMeasureSpec);
        NewsLog.debug("VideoSurfaceView", "onMeasure getMeasuredWidth = "
            + measureHelper.getMeasuredWidth() + " getMeasuredHeight = "
            + measureHelper.getMeasuredHeight());
        // The superclass measurement is replaced entirely by the helper's result.
        setMeasuredDimension(measureHelper.getMeasuredWidth(), measureHelper.getMeasuredHeight());
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        // Reports this class name to accessibility services instead of the superclass name.
        event.setClassName(VideoSurfaceView.class.getName());
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            info.setClassName(VideoSurfaceView.class.getName());
        }
    }

}
