/*
 * Runnable that, when run, makes the detail activity check the network and play its video, unless
 * the activity is already being destroyed.
 */
package com.iflytek.news.ui.detail;

final class DelayedFinishRunnable implements Runnable {
    final NewsDetailActivity activity;

    DelayedFinishRunnable(NewsDetailActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        if (activity.isDestroying()) {
            return;
        } else {
            activity.checkNetAndPlayVideo();
            return;
        }
    }
}
