package com.iflytek.news.ui.newslist.helper;

final class HideBackgroundTask implements Runnable {

    final NewsListPresenter2 presenter;

    HideBackgroundTask(NewsListPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        // Posted by hideBackground. It calls view.hideBackground and needs view to be set.
        presenter.view.hideBackground();
    }
}
