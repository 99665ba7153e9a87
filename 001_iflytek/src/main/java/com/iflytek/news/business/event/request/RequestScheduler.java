/*
 * Spaces out ProtobufRequests so they start on the main thread no more often than the delay window
 * allows. addRequest asks the subclass to build a request, wraps it in a DelayedTask message and
 * queues it on a SchedulerHandler, either at once or delayed. The handler starts the request and
 * records lastSendTime, which the next addRequest compares against.
 */
package com.iflytek.news.business.event.request;

import android.content.Context;
import android.os.Looper;
import android.os.Message;

import com.iflytek.common.util.Logger;
import com.iflytek.news.business.proto.ChannelRequest;

public abstract class RequestScheduler {
    private Context context;

    private SchedulerHandler handler;

    /**
     * Window in milliseconds used both as the delay and for the "too soon" check; reset restores
     * 1000.
     */
    private int delayMs = 1000;

    /**
     * While false, new requests are not queued; reset sets it back to true.
     */
    private boolean sending = true;

    /**
     * Package-private so SchedulerHandler can stamp it after starting a task.
     */
    long lastSendTime;

    public RequestScheduler(Context context) {
        this.context = context;
        handler = new SchedulerHandler(this, Looper.getMainLooper());
    }

    public final void reset() {
        this.delayMs = 1000;
        this.sending = true;
    }

    protected abstract String getTag();

    protected final Context getContext() {
        return this.context;
    }

    protected abstract ProtobufRequest createRequest(ChannelRequest paramChannelRequest, ValueListener paramValueListener);

    public final void addRequest(ChannelRequest channelRequest, ValueListener listener) {
        if (channelRequest == null) {
            Logger.info(getTag(), "addPbRequest but request param is empty");
            return;
        }
        // The request is created before the sending check, so it is built even when it ends up not
        // queued.
        ProtobufRequest task = createRequest(channelRequest, listener);

        if (this.sending) {
            Message message = this.handler.obtainMessage();
            message.what = 1;
            DelayedTask delayedTask = new DelayedTask(this);
            delayedTask.request = channelRequest;
            delayedTask.task = task;
            message.obj = delayedTask;

            // Another message is still pending, so this one is delayed a full delayMs from now,
            // not placed behind the pending one.
            if (this.handler.hasMessages(1)) {
                Logger.info(getTag(), "addPbRequest has message delay " + this.delayMs + "ms");
                this.handler.sendMessageDelayed(message, this.delayMs);
            } else {
                Logger.info(getTag(), "addPbRequest has message no delay");

                long diff = System.currentTimeMillis() - this.lastSendTime;
                // Example: a last send 400 ms ago gives diff 400, which is within 1000, so the
                // request waits a full 1000 ms. A negative diff, such as after a clock change,
                // sends at once.
                if ((diff >= 0L) && (diff <= this.delayMs)) {
                    Logger.info(getTag(), "addPbRequest request <= min frequent, delay send");
                    this.handler.sendMessageDelayed(message, this.delayMs);
                } else {
                    this.handler.sendMessage(message);
                }
            }
        } else if (this.handler.hasMessages(1)) {
            Logger.info(getTag(), "addPbRequest but current task is requesting");
            listener.onValue(-1L, Integer.parseInt("100002"));
        }
    }
}
