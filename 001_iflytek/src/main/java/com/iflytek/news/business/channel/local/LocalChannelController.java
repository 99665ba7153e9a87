/*
 * Process-wide singleton that fetches the local channel list and caches it. requestLocalChannels2
 * checks the network, the context and whether a request is already running, and otherwise starts a
 * ChannelFetchRequest and records its id. ChannelResponseAdapter clears that id when the request
 * ends, and ChannelParseTask fills localChannels under the lock. Every outcome, success or
 * failure, is reported as a ChannelListEvent on the channel bus.
 */
package com.iflytek.news.business.channel.local;

import android.content.Context;

import com.iflytek.common.log.NewsLog;
import com.iflytek.common.util.net.NetworkUtils;
import com.iflytek.news.NewsApp;
import com.iflytek.news.business.channel.event.ChannelListEvent;
import com.iflytek.news.business.channel.model.NewsChannel;
import com.iflytek.news.business.proto.ArticleList;
import com.iflytek.news.business.proto.ChannelRequest;
import com.iflytek.news.business.proto.FeedBuilder;
import com.iflytek.news.business.event.request.ValueListener;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于获取本地频道列表
 */
public class LocalChannelController {

    /**
     * volatile, so the double-checked locking in getInstance publishes a fully constructed
     * controller to other threads.
     */
    private static volatile LocalChannelController instance;

    private Context context;

    /**
     * Guards localChannels; ChannelParseTask writes the list while holding it and getLocalChannels
     * copies the list while holding it.
     */
    Object lock = new Object();

    ArrayList<NewsChannel> localChannels = new ArrayList<NewsChannel>();

    private ValueListener<ArticleList> responseListener = new ChannelResponseAdapter(this);

    /**
     * Greater than zero while a request is in flight, which blocks new requests. It is volatile
     * because ChannelResponseAdapter resets it to 0 from the callback thread.
     */
    volatile long requestId;

    public static LocalChannelController getInstance() {
        if (instance == null) {
            synchronized (LocalChannelController.class) {
                if (instance == null) {
                    instance = new LocalChannelController();
                }
            }
        }
        return instance;
    }

    private LocalChannelController() {
        this.context = NewsApp.getAppContext();
    }

    public final List<NewsChannel> getLocalChannels() {
        synchronized (lock) {
            // Returns a copy, so callers can iterate without the lock and cannot change the cached
            // list.
            return new ArrayList<NewsChannel>(localChannels);
        }
    }

    /**
     * Returns the started request's id, or -1 when there is no network, -2 when there is no
     * context, and -3 when a request is running; each of these failures also posts an event.
     */
    public final long requestLocalChannels2() {
        NewsLog.debug("LocalChannelListController", "requestLocalChannels()");
        long ret;
        if (!NetworkUtils.isNetworkAvailable()) {
            NewsLog.info("LocalChannelListController", "requestLocalChannels " + "network not available");

            postEvent("800001", "network error");
            ret = -1;
        } else if (context == null) {
            NewsLog.info("LocalChannelListController", "requestLocalChannels " + "context is empty");

            // 没有context
            postEvent("100001", "context is empty");
            ret = -2;
        } else if (this.requestId > 0) {
            NewsLog.info("LocalChannelListController", "requestLocalChannels()| request running");
            postEvent("100002", "request running");
            ret = -3;
        } else {
            FeedBuilder builder = ChannelRequest.newBuilder();
            builder.setSource("1000007");
            ChannelRequest channelRequest = builder.buildChecked();
            ChannelFetchRequest request = new ChannelFetchRequest(context, channelRequest, responseListener);
            // If startRequest returns 0 or a negative value, the running-request guard above does
            // not block the next call.
            this.requestId = request.startRequest();
            ret = this.requestId;
        }
        return ret;
    }

    static void postEvent(String errorCode, String msg) {
        ChannelListEvent event = new ChannelListEvent(errorCode, msg);
        EventBuses.getBus(BusChannel.CHANNEL).post(event);
    }
}
