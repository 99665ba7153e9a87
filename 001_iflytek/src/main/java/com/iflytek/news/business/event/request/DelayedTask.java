/*
 * Pairs a channel request with the ProtobufRequest built for it, so RequestScheduler can pass both
 * as one Message object to SchedulerHandler.
 */
package com.iflytek.news.business.event.request;

import com.iflytek.news.business.proto.ChannelRequest;

final class DelayedTask {
    public ProtobufRequest task;
    public ChannelRequest request;
    final RequestScheduler scheduler;

    DelayedTask(RequestScheduler scheduler) {
        this.scheduler = scheduler;
    }
}
