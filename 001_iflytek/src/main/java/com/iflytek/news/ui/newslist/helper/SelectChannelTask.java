package com.iflytek.news.ui.newslist.helper;

final class SelectChannelTask implements Runnable {

    final NewsListPresenter2 presenter;
    final String channelId;

    SelectChannelTask(NewsListPresenter2 presenter, String channelId) {
        this.presenter = presenter;
        this.channelId = channelId;
    }

    @Override
    public final void run() {
        // Posted by selectChannel. It passes the text to the view as its tip, which must be set.
        presenter.view.setTipText(channelId);
    }
}
