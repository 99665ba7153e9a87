package com.iflytek.news.ui.newslist.helper;

final class ReleaseTask implements Runnable {

    final NewsListPresenter2 presenter;

    ReleaseTask(NewsListPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        // Posted by destroyAll. It calls view.postTip and needs view to be set.
        presenter.view.postTip();
    }
}
