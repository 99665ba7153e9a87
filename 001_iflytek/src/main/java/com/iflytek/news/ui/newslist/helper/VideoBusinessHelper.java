/*
 * Video part of the news page: registers a click handler for video items, keeps the player and the
 * current activity, and pauses the current channel's presenter when the page hides.
 * VideoItemClickListener creates the player lazily on the first play click and attaches
 * videoListener to it; onDestroyView detaches that listener. startVideo is shared by the direct
 * click path and the mobile-data confirmation callback.
 */
package com.iflytek.news.ui.newslist.helper;

import android.app.Activity;
import android.content.Context;

import com.iflytek.news.business.channel.model.NewsChannel;
import com.iflytek.news.business.newslist.config.NewsInfo;
import com.iflytek.news.ui.newslist.config.ChannelType;
import com.iflytek.news.ui.newslist.contract.ChannelDataProvider;
import com.iflytek.news.ui.newslist.contract.ChannelListView;
import com.iflytek.news.ui.newslist.presenter.callback.NewsListCallback;
import com.iflytek.news.ui.newslist.business.listener.ListUpdateListener;
import com.iflytek.news.ui.newslist.business.listener.PageActionListenerSet;
import com.iflytek.news.ui.video.VideoStateListener;
import com.iflytek.news.ui.video.manager.VideoManagerApi;

import java.lang.ref.WeakReference;

public final class VideoBusinessHelper implements NewsListCallback {
    /**
     * The fields are package-private so the listener classes in this package can read and set
     * them.
     */
    Context context;
    /**
     * Null until the first play click.
     */
    VideoManagerApi videoPlayer;
    ChannelPresenterCache presenterCache;
    WeakReference<Activity> activityRef;
    /**
     * Set by onDestroyView; after that, VideoItemClickListener ignores content clicks.
     */
    boolean destroyed = false;

    private ChannelListView pageView;
    private ChannelDataProvider channelDataHelper;
    VideoStateListener videoListener = new VideoListenerAdapter(this);
    private ListUpdateListener<NewsChannel> itemClickListener = new VideoItemClickListener(this);

    public VideoBusinessHelper(Context context) {
        this.context = context;
    }

    @Override
    public final void setPageView(ChannelListView newsPageView) {
        pageView = newsPageView;
    }

    @Override
    public final void setActionListeners(PageActionListenerSet listenerSet) {
        listenerSet.addActionListener(ChannelType.video, itemClickListener);
    }

    @Override
    public final void attachActivity(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public final void setPresenterCache(ChannelPresenterCache presenterCache) {
        this.presenterCache = presenterCache;
    }

    @Override
    public final void setChannelView(ChannelDataProvider channelDataHelper) {
        this.channelDataHelper = channelDataHelper;
    }

    @Override
    public final void refreshView() {
    }

    @Override
    public final void showView() {
    }

    @Override
    public final void hideView() {
        // Pauses the current channel's presenter, which the cache creates if missing;
        // setPresenterCache and setChannelView must have run first.
        presenterCache.getPresenter(channelDataHelper.getCurrentChannelId()).pause();
    }

    @Override
    public final void onDestroyView() {
        destroyed = true;
        // The listener is detached only if a player was ever created; it is then nulled so this
        // runs once.
        if (videoListener != null && videoPlayer != null) {
            videoPlayer.removeVideoStateListener(videoListener);
            videoListener = null;
        }
    }

    void startVideo(NewsInfo newsInfo) {
        // Reset the display state of the video that was playing before
        NewsInfo preVideoInfo = videoPlayer.getCurrentVideo();
        if (preVideoInfo != null) {
            preVideoInfo.setDisplayType(3);
        }
        newsInfo.setDisplayType(1);
        // Requires videoPlayer, which is set only after a play click, and an activityRef from
        // attachActivity; a cleared reference passes null.
        videoPlayer.startVideo2(activityRef.get(), newsInfo);
    }
}
