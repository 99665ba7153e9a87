/*
 * Main-Looper handler that runs RequestScheduler's queued work. For a message with what 1 that
 * carries a DelayedTask, it starts the request and then stamps the scheduler's lastSendTime, which
 * addRequest uses to decide whether the next request must wait.
 */
package com.iflytek.news.business.event.request;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.iflytek.common.util.Logger;

final class SchedulerHandler extends Handler {
    final RequestScheduler scheduler;

    SchedulerHandler(RequestScheduler scheduler, Looper looper) {
        super(looper);
        this.scheduler = scheduler;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                Logger.debug(this.scheduler.getTag(), "MSG_ADD_TASK_DELAY");

                if ((msg != null) && ((msg.obj instanceof DelayedTask))) {
                    ProtobufRequest task = ((DelayedTask) msg.obj).task;
                    if (task != null) {
                        task.startRequest();
                    }

                    // Stamped after startRequest returns, so the window is measured from the end
                    // of the start call; it is stamped even when the task is null.
                    this.scheduler.lastSendTime = System.currentTimeMillis();
                }
                break;
        }
    }
}
