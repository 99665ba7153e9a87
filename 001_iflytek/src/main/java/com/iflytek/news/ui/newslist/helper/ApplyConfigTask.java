package com.iflytek.news.ui.newslist.helper;

import com.iflytek.news.ui.newslist.business.listener.PageActionListenerSet;

final class ApplyConfigTask implements Runnable {

    final NewsListPresenter2 presenter;
    final PageActionListenerSet listeners;

    ApplyConfigTask(NewsListPresenter2 presenter, PageActionListenerSet listeners) {
        this.presenter = presenter;
        this.listeners = listeners;
    }

    @Override
    public final void run() {
        // Posted by setAdapter. It hands the listener set to the view as its action listeners, so
        // view must be set when it runs.
        presenter.view.setActionListeners(listeners);
    }
}
