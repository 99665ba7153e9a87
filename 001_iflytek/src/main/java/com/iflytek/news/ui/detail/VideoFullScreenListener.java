/*
 * Full-screen handler for the detail video. Entering shows the mask layout and hands the video to
 * ToastUtil.attachView with that mask; exiting hides the mask and hands it back with the inline
 * video container. Both use match-parent params. onScreenModeChanged switches the window's
 * full-screen flag and the requested orientation.
 */
package com.iflytek.news.ui.detail;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout.LayoutParams;

import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.ui.video.impl.VideoView;
import com.iflytek.news.ui.video.manager.FullScreenAbility;

final class VideoFullScreenListener implements FullScreenAbility {
    final NewsDetailActivity activity;

    VideoFullScreenListener(NewsDetailActivity detail) {
        super();
        activity = detail;
    }

    @Override
    public final void onEnterFullScreen(VideoView video) {
        activity.videoMaskLayout.setVisibility(View.VISIBLE);
        LayoutParams detailContainerLp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ToastUtil.attachView(activity.videoMaskLayout, video, detailContainerLp);
    }

    @Override
    public final void onScreenModeChanged(boolean flag) {
        // A true flag clears the full-screen window flag and asks for portrait; false sets the
        // flag and asks for landscape.
        if (flag) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    public final void onExitFullScreen(VideoView video) {
        activity.videoMaskLayout.setVisibility(View.GONE);
        LayoutParams detailContainerLp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ToastUtil.attachView(activity.videoContainer, video, detailContainerLp);
    }
}
