package com.iflytek.news.ui.newslist.helper;

final class StopRefreshTask implements Runnable {

    final NewsListPresenter2 presenter;
    final boolean skip;

    StopRefreshTask(NewsListPresenter2 presenter) {
        this.presenter = presenter;
        this.skip = false;
    }

    @Override
    public final void run() {
        // skip is always false, so stopRefresh always reaches view.stopRefresh.
        if (!skip) {
            presenter.view.stopRefresh();
        }
    }
}
