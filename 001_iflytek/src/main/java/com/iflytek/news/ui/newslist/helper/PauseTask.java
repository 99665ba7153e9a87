package com.iflytek.news.ui.newslist.helper;

final class PauseTask implements Runnable {

    final NewsListPresenter2 presenter;

    PauseTask(NewsListPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        // Posted by resumeLoading. It calls view.hideBackground and needs view to be set.
        presenter.view.hideBackground();
    }
}
