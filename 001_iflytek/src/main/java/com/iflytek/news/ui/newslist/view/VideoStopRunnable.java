/*
 * Posted by VideoScrollListener once the playing video's row has left the screen; running it asks
 * the video manager to stop playback on the home page.
 */
package com.iflytek.news.ui.newslist.view;

import com.iflytek.news.ui.video.PageType;
import com.iflytek.news.ui.video.VideoViewManager;

final class VideoStopRunnable implements Runnable
{
    final VideoScrollListener scrollListener;

    final VideoViewManager manager;

    VideoStopRunnable(VideoScrollListener scrollListener, VideoViewManager videoViewManager)
    {
        this.scrollListener = scrollListener;
        manager = videoViewManager;
    }

    @Override
    public final void run()
    {
        manager.stopVideoAtPage(PageType.home);
    }
}
