/*
 * Receives the reply to the subscription-card request and turns it into either an error or a
 * result on the owning GetSubscribeCardInfoHelper. The object callback checks three things in
 * turn: whether the message is missing, whether its header is missing, and whether the header's
 * return code is anything other than "000000". Each of these cases is reported through
 * notifyError. Otherwise the callback converts the extra info into a SubscribeItem, maps the items
 * into CardsInfo entries and hands both to deliverResult. The int callback reports the transport
 * error code as a string.
 */
package com.iflytek.news.business.subscribe;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.event.request.ValueListener;
import com.iflytek.news.business.proto.ComplexMessage;
import com.iflytek.news.business.proto.NewsItem3;
import com.iflytek.news.business.newslist.config.CardsInfo;
import com.iflytek.news.business.newslist.request.NewsListMapper;
import com.iflytek.news.business.category.SubscribeConverter;
import com.iflytek.news.business.subscribe.model.SubscribeItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取用户订阅信息监听
 */
final class GetSubscribeCardInfoListener implements ValueListener {

    final GetSubscribeCardInfoHelper owner;

    GetSubscribeCardInfoListener(GetSubscribeCardInfoHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onValue(long requestId, Object data) {
        ComplexMessage response = (ComplexMessage) data;
        // The owner is told the request has ended before any outcome is reported, so the error
        // path and the success path both see it as finished.
        owner.onRequestFinished();

        if (response == null) {
            owner.notifyError("800002", "failed no response");
        } else if (response.getHeader() == null) {
            owner.notifyError("800002", "base is null");
        } else {
            String errorcode = response.getHeader().getRetCode();
            if (!"000000".equals(errorcode)) {
                owner.notifyError(errorcode, "request failed");
            } else {
                List<NewsItem3> newsItem = response.getItemsList();
                SubscribeItem subscribe = SubscribeConverter.convertItem(response.getExtraInfo());
                // A null item list still delivers the converted SubscribeItem with null cards. An
                // empty list instead delivers an empty card list.
                if (newsItem == null)
                    owner.deliverResult(null, subscribe);
                else {
                    List<CardsInfo> cardItems = null;
                    String channelId = response.getHeader().getChannelId();
                    if (newsItem != null) {
                        cardItems = new ArrayList<CardsInfo>();
                        for (NewsItem3 item : newsItem) {
                            if (item == null)
                                continue;
                            // Items the mapper returns null for are dropped. For example, 5 items
                            // with one unmappable item give 4 cards.
                            CardsInfo temp = NewsListMapper.toNewsList("1000001", channelId, item);
                            if (temp != null){
                                cardItems.add(temp);
                            }
                        }
                    }
                    owner.deliverResult(cardItems, subscribe);
                }
            }
        }
    }


    @Override
    public final void onValue(long requestId, int errorCode) {
        NewsLog.debug("GetSubscribeCardInfoHelper", "onErrorResponse get user category subscribe errorCode = " + errorCode);
        owner.onRequestFinished();
        owner.notifyError(String.valueOf(errorCode), "failed");
    }

}
