/*
 * Video action listener that, on any action, makes the activity check the network and play the
 * video again.
 */
package com.iflytek.news.ui.detail;

final class DetailRetryListener implements VideoActionListener {
    final NewsDetailActivity activity;

    DetailRetryListener(NewsDetailActivity detail) {
        super();
        activity = detail;
    }

    public final void onAction() {
        activity.checkNetAndPlayVideo();
    }
}
