/*
 * Runnable that scrolls the detail activity to whatever target its action field holds at the
 * moment run executes.
 */
package com.iflytek.news.ui.detail;

final class DelayedLoadRunnable implements Runnable {
    final NewsDetailActivity activity;

    DelayedLoadRunnable(NewsDetailActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        activity.scrollToTarget(activity.action);
    }
}
