/*
 * Stops the playing video once its row is off screen. On each scroll-state change it asks the
 * VideoViewManager for the current video and scans the rows now attached. If no row shows that
 * video, it posts a VideoStopRunnable to the main handler.
 */
package com.iflytek.news.ui.newslist.view;

import android.view.View;
import android.widget.AbsListView;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.base.util.MainHandler;
import com.iflytek.news.business.newslist.config.NewsInfo;
import com.iflytek.news.ui.newslist.view.newsitem.NewsItemView;
import com.iflytek.news.ui.video.VideoViewManager;

final class VideoScrollListener implements AbsListView.OnScrollListener
{
    final NewsListView newsListView;

    VideoScrollListener(NewsListView newsListView)
    {
        this.newsListView = newsListView;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState)
    {
        // These three cases are all the states AbsListView reports, so the check runs on every
        // state change, including the return to idle after a fling.
        switch (scrollState)
        {
            // SCROLL_STATE_FLING 快速滚动
            // SCROLL_STATE_IDLE  空闲状态
            // SCROLL_STATE_TOUCH_SCROLL  触摸滚动状态
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                //当前播放的视频滚出列表时停止播放
                final VideoViewManager manager = VideoViewManager.getInstance(newsListView.getContext());
                NewsInfo news = manager.getCurrentVideo();
                if (null != news)
                {
                    boolean find = false;
                    // 在列表中查找当前播放的新闻，如果没有，则停止播放
                    for (int i = 0; i < newsListView.listView.getListView().getChildCount(); i++)
                    {
                        View childView = newsListView.listView.getListView().getChildAt(i);
                        // Only NewsItemView rows are compared; a row of any other type never
                        // counts as holding the video.
                        if (childView == null || !(childView instanceof NewsItemView))
                        {
                            continue;
                        }
                        NewsItemView newsItemView = (NewsItemView) childView;
                        // Compared with equals against the row's currently bound news, so a reused
                        // row rebound to another item no longer matches.
                        if (news.equals(newsItemView.getNewsInfo()))
                        {
                            find = true;
                        }
                    }
                    if (!find)
                    {
                        NewsLog.debug("NewsListView", "onScrollStateChanged()| video view moved out, stop it");
                        // 通过Handler停止视频播放
                        MainHandler.getHandler().post(new VideoStopRunnable(this, manager));
                    }
                }
                break;
        }
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                               int totalItemCount)
    {
    }

}
