/*
 * On the positive button, calls MainState.markReady (the state VideoItemClickListener checks
 * through MainState.isReady before prompting), then starts the chosen video through its
 * VideoBusinessHelper and returns the base handler's result.
 */
package com.iflytek.news.ui.newslist.helper;

import com.iflytek.news.business.newslist.config.NewsInfo;
import com.iflytek.news.ui.dialog.ConfirmHandler;
import com.iflytek.news.ui.main.MainState;

final class ConfirmPlayCallback extends ConfirmHandler {
    final VideoBusinessHelper owner;
    final NewsInfo newsItem;

    ConfirmPlayCallback(VideoBusinessHelper videoBusinessHelper, NewsInfo newsInfo) {
        owner = videoBusinessHelper;
        newsItem = newsInfo;
    }

    @Override
    public final boolean onPositive() {
        MainState.markReady();
        owner.startVideo(newsItem);
        return super.onPositive();
    }
}
