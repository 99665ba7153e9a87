package com.iflytek.news.ui.newslist.helper;

final class BackgroundTipTask implements Runnable {

    final NewsListPresenter2 presenter;
    final String text;

    BackgroundTipTask(NewsListPresenter2 presenter, String text) {
        this.presenter = presenter;
        this.text = text;
    }

    @Override
    public final void run() {
        // Posted by setBackgroundTip. It sets text as the background tip, and needs view to be set
        // when it runs.
        presenter.view.setBackgroundTip(text);
    }
}
