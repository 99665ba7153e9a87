package com.iflytek.news.ui.newslist.helper;

final class RefreshTask implements Runnable {

    final NewsListPresenter2 presenter;
    final boolean skip;

    RefreshTask(NewsListPresenter2 presenter) {
        this.presenter = presenter;
        this.skip = false;
    }

    @Override
    public final void run() {
        // skip is always false, so prefetch always reaches view.stopRefresh.
        if (!skip) {
            presenter.view.stopRefresh();
        }
    }
}
