package com.iflytek.news.ui.detail;

import com.iflytek.news.ui.base.BaseActionHandler;
import com.iflytek.news.ui.main.MainState;

final class DetailActionHandler extends BaseActionHandler {
    final NewsDetailActivity activity;

    DetailActionHandler(NewsDetailActivity detail) {
        super();
        activity = detail;
    }

    @Override
    public final boolean handle() {
        MainState.markReady();
        activity.addVideoView();
        return super.handle();
    }
}
