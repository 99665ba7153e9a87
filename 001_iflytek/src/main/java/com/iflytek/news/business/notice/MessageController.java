/*
 * Starts paged requests for the user's notice messages and keeps the state it shares with
 * MessageResponseListener: whether a request is in flight, the direction of the last request, the
 * newest and oldest message times seen, and the latest page of messages. requestMessages sets the
 * flags and the paging time and sends a UserNoticeRequest; the listener then clears the in-flight
 * flag, updates the times and the list, and posts an EventGetMessage on the main bus.
 */
package com.iflytek.news.business.notice;

import android.content.Context;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.business.proto.ChannelRequest;
import com.iflytek.news.business.proto.FeedBuilder;
import com.iflytek.news.business.notice.event.EventGetMessage;
import com.iflytek.news.business.notice.message.MessageDetail;
import com.iflytek.news.business.notice.request.UserNoticeRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 做一些控制性的逻辑，如：
 *         <ol>
 *         <li>是否正在请求</li>
 *         <li>前一个消息的时间戳信息</li>
 *         </ol>
 */
public final class MessageController {

    /**
     * Newest create time seen so far; -1 means none yet, so the first pull-down sends no publish
     * time.
     */
    long lastRefreshTime;
    /**
     * Oldest create time seen so far; Long.MAX_VALUE means none yet, so the first real time always
     * replaces it.
     */
    long lastLoadMoreTime;
    List<MessageDetail> messages;

    /**
     * Set below before sending and cleared by the listener in both of its callbacks; while true,
     * further calls are turned away.
     */
    boolean requesting;
    boolean isPullDown;

    public MessageController() {
        lastRefreshTime = -1;
        lastLoadMoreTime = Long.MAX_VALUE;
        messages = new ArrayList<MessageDetail>();
    }

    /**
     * 拉取新消息数据。
     *
     * @param isPullDown 新闻拉取方式
     */
    public void requestMessages(Context context, boolean isPullDown) {

        if(NewsLog.isEnabled()){
            NewsLog.debug("MessageController","count = -1, isPullDown = " + isPullDown);
        }

        // A call made while a request is in flight does not queue; it posts an EventGetMessage
        // with code "100002" and the caller's direction and returns.
        if (this.requesting) {
            if(NewsLog.isEnabled()){
                NewsLog.debug("MessageController","message is getting, ignored.");
            }
            EventGetMessage event = new EventGetMessage("100002", "message is getting",
                    isPullDown);
            EventBuses.getBus(BusChannel.mainBus).post(event);
            return;
        }
        this.requesting = true;

        // Page size, passed to the builder through setPriority.
        int mcount = 20;
        if(NewsLog.isEnabled()){
            NewsLog.debug("MessageController", "count <= 0, use default count " + mcount);
        }

        FeedBuilder customBuilder = ChannelRequest.newBuilder();
        // 1.获得新闻拉取数量
        customBuilder.setPriority(mcount);
        // 2.根据isPullDown，添加param

        if (isPullDown) {
            // 下拉刷新
            customBuilder.setAuthor("1");
            // After a page whose newest message was created at 1000, a pull-down sends publish
            // time 1000; before any page it sends none.
            if (lastRefreshTime != -1) {
                customBuilder.setPublishTime(lastRefreshTime);
            }
        } else {
            // 上滑加载
            customBuilder.setAuthor("2");
            // 上滑加载以本地的最老一条数据的时间作为参数传给后台服务器
            if (lastLoadMoreTime != Long.MAX_VALUE) {
                // After a page whose oldest message was created at 400, loading more sends publish
                // time 400.
                customBuilder.setPublishTime(lastLoadMoreTime);
            }
        }

        // 3.构建ChannelProtocol
        ChannelRequest channelProtocol = customBuilder.buildChecked();
        if(NewsLog.isEnabled()){
            NewsLog.debug("MessageController", "custom param built.");
        }
        // 4.向服务端发送请求

        UserNoticeRequest request = new UserNoticeRequest(context, channelProtocol,
                new MessageResponseListener(this));
        // Stored before startRequest because the listener copies it into the event it posts.
        this.isPullDown = isPullDown;
        request.startRequest();
        if(NewsLog.isEnabled()){
            NewsLog.debug("MessageController","request sent.");
        }
    }

    /**
     * Returns the live list, which the listener clears and refills on each successful response.
     */
    public List<MessageDetail> getMessages() {
        return messages;
    }
}
