package com.iflytek.news.ui.newslist.helper;

final class StopTask implements Runnable {

    final NewsListPresenter2 presenter;

    StopTask(NewsListPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        // Posted by pauseLoading. It shows the background and needs view to be set.
        presenter.view.showBackground();
    }
}
