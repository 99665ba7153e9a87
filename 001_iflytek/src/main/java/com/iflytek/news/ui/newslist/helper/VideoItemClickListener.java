/*
 * Handles list events for the video items of one VideoBusinessHelper. A play click logs the event,
 * creates the shared player on first use, and records a play when the video differs from the one
 * playing. It then starts the video or, on a mobile connection, asks first. A content click pauses
 * the video if it is the one playing, passes the news to AdsActionHelper, and pauses that
 * channel's presenter; a range change stops home-page playback.
 */
package com.iflytek.news.ui.newslist.helper;

import android.app.Activity;
import android.content.Context;

import com.iflytek.common.log.NewsLog;
import com.iflytek.common.util.net.NetworkUtils;
import com.iflytek.news.business.report.ArticleSource;
import com.iflytek.news.business.report.NewsLogController;
import com.iflytek.news.business.newslist.config.CardsInfo;
import com.iflytek.news.business.newslist.config.NewsInfo;
import com.iflytek.news.business.umeng.helper.DefaultUmengEventHelper;
import com.iflytek.news.business.umeng.helper.NewsListUmengHelper;
import com.iflytek.news.ui.dialog.ConfirmBuilder;
import com.iflytek.news.ui.main.MainState;
import com.iflytek.news.ui.newslist.presenter.helper.AdsActionHelper;
import com.iflytek.news.ui.newslist.business.listener.ListUpdateListener;
import com.iflytek.news.ui.video.PageType;
import com.iflytek.news.ui.video.VideoViewManager;

import java.util.HashMap;

final class VideoItemClickListener implements ListUpdateListener {
    final VideoBusinessHelper owner;

    VideoItemClickListener(VideoBusinessHelper videoBusinessHelper) {
        owner = videoBusinessHelper;
    }

    @Override
    public final void onItemUpdated(NewsInfo info) {
        if (info == null) {
            NewsLog.debug("VideoBusinessHelper", "onPlayVideoBtnClicked()| info is null");
            return;
        }
        String docId = info.getNewsId();
        NewsLog.debug("NewsListUmengHelper", "recordVideoPlay()| docId = " + docId);
        HashMap<String, String> params = new HashMap<>();
        params.put("news_id", docId);
        DefaultUmengEventHelper.recordEventWithParams("news_videoplay", params);
        // Lazy creation also attaches the helper's state listener, once, so player events pause
        // presenters.
        if (owner.videoPlayer == null) {
            owner.videoPlayer = VideoViewManager.getInstance(owner.context);
            owner.videoPlayer.addVideoStateListener(owner.videoListener);
        }
        // Playing the current video again does not log another play record.
        if (!info.equals(owner.videoPlayer.getCurrentVideo())) {
            NewsLogController.getInstance().recordVideoPlay(info.getNewsId(), ArticleSource.FROM_NEWSLIST, info.getSessionId());
        }
        NewsLog.debug("VideoBusinessHelper", "startVideoConsiderNet()");
        // A weak reference: if the activity is gone, nothing plays. attachActivity must have run,
        // or activityRef is null.
        Context activity = owner.activityRef.get();
        if (activity == null) {
            return;
        }
        // Ask before playing over a mobile data connection
        if (NetworkUtils.isMobileNetwork() && !NetworkUtils.isWifi() && !MainState.isReady()) {
            // In this case playback waits for ConfirmPlayCallback.onPositive.
            new ConfirmBuilder().setMessage("当前为数据网络，会消耗一定流量，是否继续播放？").setNegativeText("取消").setPositiveText("继续播放").setHandler(new ConfirmPlayCallback(owner, info)).show((Activity) activity);
            return;
        }
        owner.startVideo(info);
    }

    @Override
    public final void onCategoryItemUpdated(Object listAdapter, CardsInfo cards, NewsInfo news) {
        if (owner.destroyed) {
            NewsLog.debug("VideoBusinessHelper", "onContentClicked() finishing activity return");
            return;
        }
        NewsLog.debug("VideoBusinessHelper", "onContentClicked() info = " + news);
        // The pause, with auto refresh turned off, happens only when the clicked item is the one
        // in the player; news must not be null.
        if (owner.videoPlayer != null && news.equals(owner.videoPlayer.getCurrentVideo())) {
            owner.videoPlayer.pauseVideo();
            MainState.setAutoRefresh(false);
        }
        AdsActionHelper.handleNewsClick(owner.context, news);
        AdsActionHelper.updateReadState(owner.context, news);
        // Pauses the presenter of the item's own channel, creating it in the cache if needed.
        owner.presenterCache.getPresenter(news.getChannelId()).pause();
        NewsListUmengHelper.recordCardsClick(cards);
    }

    @Override
    public final void onRangeChanged(int start, int end) {
        // A non-empty range stops any video on PageType.home; start == end leaves playback alone.
        if (start != end) {
            VideoViewManager.getInstance(owner.context).stopVideoAtPage(PageType.home);
        }
    }
}
