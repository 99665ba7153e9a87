package com.iflytek.news.ui.newslist.helper;

final class TipTextTask implements Runnable {

    final NewsListPresenter2 presenter;
    final String text;

    TipTextTask(NewsListPresenter2 presenter, String text) {
        this.presenter = presenter;
        this.text = text;
    }

    @Override
    public final void run() {
        // Posted by setTipText. It passes the text to the view as its tip, which must be set.
        presenter.view.setTipText(text);
    }
}
