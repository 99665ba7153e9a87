/*
 * When run, triggers an automatic refresh of the given MessageBoxActivity's message list.
 */
package com.iflytek.news.ui.settings;

final class RefreshRunnable implements Runnable {

    private final MessageBoxActivity activity;

    RefreshRunnable(MessageBoxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.msgList.autoRefresh2();
    }
}
