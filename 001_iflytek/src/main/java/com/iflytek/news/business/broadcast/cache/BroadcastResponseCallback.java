/*
 * Handles the reply to a short-news list request. A null list or an error code posts a dataupdate
 * SpeakEvent with code "800002" on the broadcast bus. A list is parsed and merged into the cache
 * by ShortNewsBroadcastManager, and the non-empty cache is pushed to the player. The play reason
 * and item captured at construction decide whether playback also starts. Each path ends by posting
 * a dataupdate event: "000000" on success, or "800002" after any exception, which is logged.
 */
package com.iflytek.news.business.broadcast.cache;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.tts.event.PlayEvent;
import com.iflytek.news.business.tts.event.SpeakEvent;
import com.iflytek.news.business.tts.model.BroadcastData;
import com.iflytek.news.business.tts.model.ControlAction;
import com.iflytek.news.business.event.request.ValueListener;
import com.iflytek.news.business.proto.NewsList;
import com.iflytek.news.business.newslist.config.CardsInfo;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;

import java.util.List;

/**
 * 广播服务端联网响应回调
 */

final class BroadcastResponseCallback implements ValueListener<NewsList> {

    /**
     * Why playback was requested; null or AUTO_UPDATE means the response only refreshes the
     * player's data and starts nothing.
     */
    private ControlAction playReason;
    /**
     * Item to start from; when null, the first cached entry is used instead.
     */
    private BroadcastData currentItem;
    final ShortNewsBroadcastManager manager;

    @Override
    public final void onValue(long requestId, NewsList value) {
        NewsLog.debug("ShortNewsBroadcastMgr", "onResponse");
        // A null body gets the same failure event as onValue(long, int), and neither the cache nor
        // the player is touched.
        if (null == value) {
            SpeakEvent event = new SpeakEvent("800002", "");
            event.setEvent(PlayEvent.dataupdate);
            EventBuses.getBus(BusChannel.broadcast).post(event);
            return;
        }
        try {
            // Parsing and the cache update go through the manager, so manager.cache holds the
            // merged result by the time it is read below.
            List<CardsInfo> changedItems = manager.parseNewsList(value);
            if (changedItems != null) {
                manager.appendToCache(changedItems);
            }
            // An empty cache is not passed to the player.
            if (manager.cache.size() > 0) {
                manager.getPlayer().updateDataSource(manager.cache);
            }
            if (playReason != null && !playReason.equals(ControlAction.AUTO_UPDATE)) {
                BroadcastData currentItem = this.currentItem;
                // For a user-driven start with no saved item the first cached entry is chosen; if
                // the cache is empty the item stays null and start receives null.
                if (currentItem == null && manager.cache.size() > 0) {
                    currentItem = manager.cache.get(0);
                }
                manager.getPlayer().start(currentItem, playReason);
            }
            SpeakEvent event = new SpeakEvent("000000", "");
            event.setEvent(PlayEvent.dataupdate);
            EventBuses.getBus(BusChannel.broadcast).post(event);
        } catch (Exception e) {
            NewsLog.error("ShortNewsBroadcastMgr", "", e);
            SpeakEvent event = new SpeakEvent("800002", "");
            event.setEvent(PlayEvent.dataupdate);
            EventBuses.getBus(BusChannel.broadcast).post(event);

        }
    }

    BroadcastResponseCallback(ShortNewsBroadcastManager manager, ControlAction playReason, BroadcastData currentItem) {
        this.manager = manager;
        this.playReason = playReason;
        this.currentItem = currentItem;
    }

    /**
     * The error code is only logged; subscribers see the same "800002" event as for a null body.
     */
    @Override
    public final void onValue(long requestId, int errorCode) {
        NewsLog.debug("ShortNewsBroadcastMgr", "onErrorResponse errorCode = " + errorCode);
        SpeakEvent event = new SpeakEvent("800002", "");
        event.setEvent(PlayEvent.dataupdate);
        EventBuses.getBus(BusChannel.broadcast).post(event);
    }
}
