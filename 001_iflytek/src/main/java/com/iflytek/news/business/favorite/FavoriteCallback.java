/*
 * Receives the outcome of a favorites request, clears the controller's requesting flag and turns
 * the outcome into a FavoriteResult posted on the FAVORITE bus. A missing response, a header whose
 * code isn't "000000", or a null converted list produces an 800002 result. A converted list
 * produces a 000000 result carrying the items and the response's flag as hasMore. A transport
 * error posts its error code with an empty message.
 */
package com.iflytek.news.business.favorite;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.proto.SyncStatusList;
import com.iflytek.news.business.event.request.ValueListener;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;

import java.util.List;

/**
 * 收藏结果回调
 */
final class FavoriteCallback implements ValueListener {

    final FavoriteController controller;

    FavoriteCallback(FavoriteController controller){
        this.controller=controller;
    }
    @Override
    public final void onValue(long requestId, Object result) {
        SyncStatusList syncStatusList = (SyncStatusList) result;
        NewsLog.debug("NewsFavoriteController", "onResponse | requestId= " + requestId);
        // Clearing the flag before any check means every response path frees the controller for
        // the next query.
        controller.setRequesting(false);


        if (syncStatusList == null) {
            FavoriteResult resultItem =
                    new FavoriteResult("800002", "\u6ca1\u6709\u8fd4\u56de\u6570\u636e");
			EventBuses.getBus(BusChannel.FAVORITE).post(resultItem);
            return;
        }

        if (syncStatusList.getHeader() == null || !"000000".equals(syncStatusList.getHeader().getCode())) {
            FavoriteResult resultItem =
                    new FavoriteResult("800002", "\u6ca1\u6709\u8fd4\u56de\u6570\u636e");
			EventBuses.getBus(BusChannel.FAVORITE).post(resultItem);
            return;
        }

        try {
            List<FavoriteItem> mList = FavoriteConverter.convert(syncStatusList);
            boolean hasMore = syncStatusList.getFlag();

            if (mList != null) {
                FavoriteResult resultItem =
                        new FavoriteResult("000000", "\u6210\u529f\u8fd4\u56de");
                resultItem.setFavoriteList(mList);
                resultItem.setHasMore(hasMore);
				EventBuses.getBus(BusChannel.FAVORITE).post(resultItem);
            } else {
                FavoriteResult resultItem =
                        new FavoriteResult("800002", "\u6ca1\u6709\u8fd4\u56de\u6570\u636e");
                resultItem.setHasMore(hasMore);
				EventBuses.getBus(BusChannel.FAVORITE).post(resultItem);
            }

        } catch (Exception e) {
            // If conversion or reading the flag throws, the error is only logged and no result is
            // posted for this request.
            NewsLog.error("NewsFavoriteController", "", e);
        }

    }

    @Override
    public final void onValue(long requestId, int errorCode) {
        NewsLog.debug("NewsFavoriteController", "onErrorResponse errorCode = " + errorCode);
        controller.setRequesting(false);
        // The numeric error code becomes the result's code string, so 404 is posted as "404".
        FavoriteResult resultItem =
                new FavoriteResult(String.valueOf(errorCode), "");
		EventBuses.getBus(BusChannel.FAVORITE).post(resultItem);
    }
}
