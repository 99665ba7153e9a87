/*
 * Receives the suggestion request's outcome for a GuessLikeSubscribeHelper and writes straight
 * into that helper's package-visible fields. Both outcomes set the owner's timestamp to 0, so
 * hasTimestamp turns false, and then pass a string to the owner's listener if one is set.
 */
package com.iflytek.news.business.category;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.subscribe.interfaces.SubscribeListListener;
import com.iflytek.news.business.subscribe.model.SubscribeItem;

import java.util.List;

/**
 * 无订阅频道联想用户关注回调接口
 * 
 */
final class SuggestUpdateCallback implements SubscribeListListener {

    // 外层Helper
    final GuessLikeSubscribeHelper owner;

    SuggestUpdateCallback(GuessLikeSubscribeHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(List<SubscribeItem> backItems, List<SubscribeItem> relateItems, String result, String order, long timestamp) {
        if (NewsLog.isEnabled() && relateItems != null) {
            for (SubscribeItem item : relateItems) {
                NewsLog.debug("GuessLikeSuggestSubscribeHelper", "onUpdateResult()| item= " + item);
            }
        }
        owner.timestamp = 0;
        // Only relateItems go to the owner's cache. The owner's size and getItem switch to that
        // cache once it holds three or more items.
        owner.subscribeCache.append(relateItems);
        if (owner.listener != null) {
            owner.listener.onResult(result);
        }
    }

    @Override
    public final void onError(String info) {
        owner.timestamp = 0;
        if (owner.listener != null) {
            owner.listener.onResult(info);
        }
    }
}
