package com.iflytek.news.ui.newslist.helper;

final class StopLoadMoreTask implements Runnable {

    final NewsListPresenter2 presenter;
    final boolean skip;

    StopLoadMoreTask(NewsListPresenter2 presenter) {
        this.presenter = presenter;
        skip = false;
    }

    @Override
    public final void run() {
        // skip is always false, so resume always reaches view.stopLoadMore.
        if (!skip) {
            presenter.view.stopLoadMore();
        }
    }
}
