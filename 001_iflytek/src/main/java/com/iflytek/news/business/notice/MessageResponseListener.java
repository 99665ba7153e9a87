/*
 * Receives the result of a notice-message request on behalf of a MessageController and writes the
 * outcome back into it. Both callbacks clear the controller's requesting flag and post an
 * EventGetMessage on the main bus carrying the controller's isPullDown. On a response with code
 * "000000" the controller's message list is replaced by the converted items and its newest and
 * oldest timestamps are widened to cover them.
 */
package com.iflytek.news.business.notice;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.business.event.request.ValueListener;
import com.iflytek.news.business.proto.ItemBundleResponse;
import com.iflytek.news.business.proto.NewsItem;
import com.iflytek.news.business.notice.event.EventGetMessage;
import com.iflytek.news.business.notice.message.MessageDetail;

import java.util.List;

final class MessageResponseListener implements ValueListener {
    final MessageController controller;

    MessageResponseListener(MessageController controller) {
        this.controller = controller;
    }

    @Override
    public void onValue(long l, Object o) {
        ItemBundleResponse bundleResponse = (ItemBundleResponse) o;
        if(NewsLog.isEnabled()){
            NewsLog.debug("MessageController","response coming.");
        }
        // Cleared first so later requests are accepted again whatever this response holds.
        controller.requesting = false;

        EventGetMessage event;
        if (bundleResponse == null) {
            if(NewsLog.isEnabled()){
                NewsLog.debug("MessageController","response is null.");
            }
            // A null response is reported with code "800002" and leaves the list and timestamps
            // untouched.
            event = new EventGetMessage("800002", "response is null", controller.isPullDown);
        } else {
            if(NewsLog.isEnabled()){
                NewsLog.debug("MessageController","ret code = "
                        + bundleResponse.getHeader().getCode() + ", desc = " + bundleResponse.getHeader().getTip());
            }
            event = new EventGetMessage(bundleResponse.getHeader().getCode(), bundleResponse.getHeader().getTip(),
                    controller.isPullDown);

            // Only code "000000" changes data; any other code still posts an event with the
            // server's code and tip, and the previous page stays in the list.
            if ("000000".equals(bundleResponse.getHeader().getCode())) {
                // 更新数据
                event.setHasMore(bundleResponse.getActive());
                // The list holds only the latest page, not an accumulation of pages.
                controller.messages.clear();
                List<NewsItem> protocolNewsList = bundleResponse.getBundlesList();
                for (NewsItem newsItemProtocol : protocolNewsList) {
                    MessageDetail newsItem = MessageDetail.fromProto(newsItemProtocol);
                    // Items that fromProto turns into null are skipped and move neither timestamp.
                    if (newsItem != null) {
                        // 更新最后一次刷新时间戳和加载时间戳
                        if (newsItem.getCreateTime() > controller.lastRefreshTime) {
                            controller.lastRefreshTime = newsItem.getCreateTime();
                        }
                        if (newsItem.getCreateTime() < controller.lastLoadMoreTime) {
                            controller.lastLoadMoreTime = newsItem.getCreateTime();
                        }
                        controller.messages.add(newsItem);
                    }
                    if(NewsLog.isEnabled()){
                        NewsLog.debug("MessageController","mLastRefreshTime = " + controller.lastRefreshTime
                                + " mLastLoadMoreTime = " + controller.lastLoadMoreTime);
                    }
                }
            }
        }
        EventBuses.getBus(BusChannel.mainBus).post(event);
    }

    @Override
    public void onValue(long l, int i) {
        if(NewsLog.isEnabled()){
            NewsLog.debug("MessageController", "error response, requestId = " + l + ", errorCode = " + i);
        }
        controller.requesting = false;
        // Transport errors carry the numeric error code as the event code and a null tip.
        EventGetMessage event = new EventGetMessage(String.valueOf(i), null, controller.isPullDown);
        EventBuses.getBus(BusChannel.mainBus).post(event);
    }
}
