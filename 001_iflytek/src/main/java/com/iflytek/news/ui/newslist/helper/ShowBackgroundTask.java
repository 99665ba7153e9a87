package com.iflytek.news.ui.newslist.helper;

final class ShowBackgroundTask implements Runnable {

    final NewsListPresenter2 presenter;

    ShowBackgroundTask(NewsListPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        // Posted by showBackground. It shows the background and needs view to be set.
        presenter.view.showBackground();
    }
}
