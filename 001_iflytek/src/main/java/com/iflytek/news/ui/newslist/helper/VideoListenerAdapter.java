/*
 * Forwards player state changes to its VideoBusinessHelper's presenter cache: on start, stop,
 * pause or completion of a non-null video, it pauses the presenter of that video's channel. The
 * cache creates and loads a presenter when none exists, so any of these events can build one.
 */
package com.iflytek.news.ui.newslist.helper;

import com.iflytek.news.business.newslist.config.NewsInfo;
import com.iflytek.news.ui.video.VideoStateListener;

final class VideoListenerAdapter implements VideoStateListener {
    final VideoBusinessHelper owner;

    VideoListenerAdapter(VideoBusinessHelper videoBusinessHelper) {
        owner = videoBusinessHelper;
    }

    @Override
    public final void onVideoStarted(NewsInfo newsItem) {
        if (newsItem != null) {
            owner.presenterCache.getPresenter(newsItem.getChannelId()).pause();
        }
    }

    @Override
    public final void onVideoStopped(NewsInfo newsItem) {
        if (newsItem != null) {
            owner.presenterCache.getPresenter(newsItem.getChannelId()).pause();
        }
    }

    @Override
    public final void onVideoPaused(NewsInfo newsItem) {
        if (newsItem != null) {
            owner.presenterCache.getPresenter(newsItem.getChannelId()).pause();
        }
    }

    @Override
    public final void onVideoCompleted(NewsInfo newsItem) {
        if (newsItem != null) {
            owner.presenterCache.getPresenter(newsItem.getChannelId()).pause();
        }
    }
}
