/*
 * Video state listener that removes the inline video from the detail page when playback completes
 * or stops; pause and start events are ignored.
 */
package com.iflytek.news.ui.detail;

import com.iflytek.news.business.newslist.config.NewsInfo;
import com.iflytek.news.ui.video.VideoStateListener;

final class DetailVideoStateListener implements VideoStateListener {
    final NewsDetailActivity activity;

    DetailVideoStateListener(NewsDetailActivity detail) {
        super();
        activity = detail;
    }

    public final void onVideoCompleted(NewsInfo newsinfo) {
        dismissVideoView();
    }

    /**
     * Does nothing unless both the player and the video manager exist. Otherwise it unregisters
     * the activity's listener, empties the video container and detaches it from the content
     * layout, resets the player and adds the divider view back.
     */
    private void dismissVideoView() {
        if (activity.videoPlayer == null) {
            return;
        }

        if (activity.videoManager == null) {
            return;
        }

        activity.videoManager.removeVideoStateListener(activity.videoListener);
        activity.videoContainer.removeAllViews();
        activity.contentLayout.removeView(activity.videoContainer);
        activity.resetVideoPlayer();
        activity.addDividerView();
    }

    public final void onVideoPaused(NewsInfo newsinfo) {
    }

    public final void onVideoStarted(NewsInfo newsinfo) {
    }

    public final void onVideoStopped(NewsInfo newsinfo) {
        dismissVideoView();
    }
}
