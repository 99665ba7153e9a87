package com.iflytek.news.ui.newslist.helper;

final class EnablePullLoadTask implements Runnable {

    final NewsListPresenter2 presenter;
    final boolean enabled;

    EnablePullLoadTask(NewsListPresenter2 presenter) {
        this.presenter = presenter;
        enabled = true;
    }

    @Override
    public final void run() {
        // enabled is always true, so enablePullLoad only ever turns pull on.
        presenter.view.setPullLoadEnabled(enabled);
    }
}
