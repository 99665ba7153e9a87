package com.iflytek.news.ui.newslist.helper;

final class ChannelLoadTask implements Runnable {

    final NewsListPresenter2 presenter;
    final String channelId;

    ChannelLoadTask(NewsListPresenter2 presenter, String channelId) {
        this.presenter = presenter;
        this.channelId = channelId;
    }

    @Override
    public final void run() {
        // Posted by loadChannel. It sets channelId as the background tip, and needs view to be set
        // when it runs.
        presenter.view.setBackgroundTip(channelId);
    }
}
