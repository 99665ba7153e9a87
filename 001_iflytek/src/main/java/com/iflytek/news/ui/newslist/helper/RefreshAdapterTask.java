package com.iflytek.news.ui.newslist.helper;

final class RefreshAdapterTask implements Runnable {

    final NewsListPresenter2 presenter;

    RefreshAdapterTask(NewsListPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        // Posted by pause. It refreshes the adapter and needs view to be set.
        presenter.view.refreshAdapter();
    }
}
