/*
 * Logs a timing mark the first time the message queue goes idle after a resume; returning false
 * from queueIdle removes the handler after that single call.
 */
package com.iflytek.news.ui.main.home;

import android.os.MessageQueue;

import com.iflytek.common.log.TimingLog;

final class HomeIdleHandler implements MessageQueue.IdleHandler {
    final HomeIdleHelper owner;

    HomeIdleHandler(HomeIdleHelper owner) {
        this.owner = owner;
    }

    @Override
    public final boolean queueIdle() {
        TimingLog.debug("HomeCommonHelper", "onResume end time");
        return false;
    }
}
