/*
 * Posted by NewsListPresenter2.stop; when run it moves the view's current position to index,
 * always 0.
 */
package com.iflytek.news.ui.newslist.helper;

final class ScrollToTopTask implements Runnable {

    final NewsListPresenter2 presenter;
    final int index;

    ScrollToTopTask(NewsListPresenter2 presenter) {
        this.presenter = presenter;
        index = 0;
    }

    @Override
    public final void run() {
        presenter.view.setCurrentPosition(index);
    }
}
