package com.iflytek.news.ui.newslist.helper;

final class PostTipTask implements Runnable {

    final NewsListPresenter2 presenter;

    PostTipTask(NewsListPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        // Posted by postTip. It calls view.postTip and needs view to be set.
        presenter.view.postTip();
    }
}
