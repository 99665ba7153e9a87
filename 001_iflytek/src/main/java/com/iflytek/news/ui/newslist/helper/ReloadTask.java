package com.iflytek.news.ui.newslist.helper;

final class ReloadTask implements Runnable {

    final NewsListPresenter2 presenter;
    final boolean enabled;

    ReloadTask(NewsListPresenter2 presenter) {
        this.presenter = presenter;
        enabled = true;
    }

    @Override
    public final void run() {
        // enabled is always true, so stopAll only ever turns pull on.
        presenter.view.setPullLoadEnabled(enabled);
    }
}
