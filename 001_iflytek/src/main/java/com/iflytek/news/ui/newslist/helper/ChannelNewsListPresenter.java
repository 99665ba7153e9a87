/*
 * Presents one channel's news list on top of NewsListPresenter2 and adds channel-specific rows
 * around the loaded news. loadData binds the channel, appends the cached list from
 * NewsListProvider, and prepares the operation card from two per-channel caches keyed by channel
 * id. setOperationInfo and setOperationDetail fill those caches, rebuild the card, reposition the
 * top rows and ask the view to redraw. After each news load, addStickTopPart puts the stick-top
 * row (local channels only) and the operation row back at the head of the list.
 */
package com.iflytek.news.ui.newslist.helper;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.NewsApp;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.business.cache.KeyValueStore;
import com.iflytek.news.business.channel.model.NewsChannel;
import com.iflytek.news.business.newslist.CardInfoUtil;
import com.iflytek.news.business.newslist.NewsListProvider;
import com.iflytek.news.business.newslist.config.CardsActivityInfo;
import com.iflytek.news.business.newslist.config.CardsInfo;
import com.iflytek.news.business.newslist.config.CardsType;
import com.iflytek.news.business.operation.NewsDetailOperationCache;
import com.iflytek.news.business.operation.NewsOperationInfoCache;
import com.iflytek.news.business.operation.base.ListResponse;
import com.iflytek.news.business.operation.base.ResultHolder;
import com.iflytek.news.business.operation.model.MedalRankingInfo;
import com.iflytek.news.ui.newslist.config.NewsItemKey;

import java.util.Iterator;
import java.util.List;

public final class ChannelNewsListPresenter extends NewsListPresenter2<NewsChannel> {
    /**
     * One static key object stands for every divider row; a refresh inserts it at both ends of the
     * list.
     */
    private static NewsItemKey dividerItem = new NewsItemKey(14, null);
    /**
     * Static key for the stick-top row; addStickTopPart removes and re-inserts this same object.
     */
    private static NewsItemKey stickTopItem = new NewsItemKey(15, null);
    private KeyValueStore<String, ResultHolder> operationInfoCache = NewsOperationInfoCache.getInstance();
    private KeyValueStore<String, ListResponse> operationDetailCache = NewsDetailOperationCache.getInstance();
    /**
     * initOperationData rewrites this key's position and channel in place; its channel is null
     * when there is no valid card.
     */
    private NewsItemKey operationItem = new NewsItemKey(11, null);

    @Override
    public final void loadData(NewsChannel category) {
        super.loadData(category);
        // category.getId() is read directly, so the argument must not be null.
        appendItems(NewsListProvider.getInstance(NewsApp.getAppContext()).getCacheNewsList(category.getId()), true);
        // Builds the operation card from whatever the caches already hold for this channel.
        initOperationData();
    }

    @Override
    protected final void onBeforeNewsLoaded(List<NewsItemKey> items, boolean isRefresh) {
        super.onBeforeNewsLoaded(items, isRefresh);
        // A refresh that reports no more pages gets a divider at both the bottom and the top of
        // the list.
        if (isRefresh) {
            if (!hasMore()) {
                this.items.insert(this.items.size(), dividerItem);
                this.items.insert(0, dividerItem);
            } else {
                NewsLog.debug("ChannelNewsListPresenter", "addNewsList()| not need add divider data");
            }
        }
        // Drop the first morning news card from the loaded page
        if (!IflyHelper.isEmptyCollection(items)) {
            // Only the first morning card is dropped and later ones stay. It is removed after the
            // loop ends, so the list is not changed during iteration.
            NewsItemKey morningItem = null;
            Iterator<NewsItemKey> it = items.iterator();
            while (true) {
                if (it.hasNext()) {
                    NewsItemKey item = it.next();
                    if (item.channel != null && CardsType.morning == item.channel.getCardsType()) {
                        morningItem = item;
                        break;
                    }
                } else {
                    break;
                }
            }
            if (morningItem != null) {
                items.remove(morningItem);
            }
        }
    }

    @Override
    protected final void onAfterNewsLoaded(List<NewsItemKey> newItems, boolean isRefresh) {
        super.onAfterNewsLoaded(newItems, isRefresh);
        // Re-pins the stick-top and operation rows after every load.
        addStickTopPart();
    }

    public final void setOperationInfo(ResultHolder info) {
        if (info == null || category == null) {
            NewsLog.debug("ChannelNewsListPresenter", "setOperationInfo()| param is null");
            return;
        }
        NewsLog.debug("ChannelNewsListPresenter", "setOperationInfo()| info= " + info);
        String channelId = category.getId();
        // The channel id is stored on the entry through setUrl before it is cached under that same
        // id.
        info.setUrl(channelId);
        operationInfoCache.put(channelId, info);
        initOperationData();
        // addStickTopPart decides placement from the info cache, so it must run after the put
        // above.
        addStickTopPart();
        if (view != null) {
            view.notifyDataChanged();
        }
    }

    public final void setOperationDetail(ListResponse detailInfo) {
        if (detailInfo == null || category == null) {
            NewsLog.debug("ChannelNewsListPresenter", "setOperationDetail()| param is null");
            return;
        }
        String channelId = category.getId();
        detailInfo.setUrl(channelId);
        operationDetailCache.put(channelId, detailInfo);
        initOperationData();
        addStickTopPart();
        if (view != null) {
            view.notifyDataChanged();
        }
    }

    private void initOperationData() {
        if (category == null) {
            NewsLog.debug("ChannelNewsListPresenter", "initOperationData()| category is null");
            return;
        }
        String channelId = category.getId();
        ResultHolder info = operationInfoCache.get(channelId);
        // An invalid entry clears the card content but keeps the old position; info is only
        // dereferenced after this check.
        if (!operationInfoCache.isValid(channelId)) {
            NewsLog.debug("ChannelNewsListPresenter", "initOperationData()| operation info is illegal");
            operationItem.channel = null;
            return;
        }
        // morning_news builds a CardsType.morning card from the cached detail's news list at
        // position 11. olympics_medal wraps the detail's medal ranking in an activity card at
        // position 17. Any other page type clears the card.
        switch (info.getPageInfo()) {
            case morning_news:
                operationItem.position = 11;
                ListResponse cacheDetail = operationDetailCache.get(channelId);
                // Without a cached detail the card keeps its previous content.
                if (cacheDetail != null) {
                    operationItem.channel = CardInfoUtil.createCard(cacheDetail.getNewsList(), CardsType.morning);
                    return;
                } else NewsLog.debug("ChannelNewsListPresenter", "initOperationData()| no detailinfo for morning news");
                return;
            case olympics_medal:
                operationItem.position = 17;
                ListResponse listResponse = operationDetailCache.get(channelId);
                if (listResponse != null) {
                    MedalRankingInfo medalInfo = listResponse.getChannelInfo();
                    CardsInfo medalCard;
                    // A detail without medal ranking data clears the card.
                    if (medalInfo == null) {
                        medalCard = null;
                    } else {
                        medalCard = new CardsInfo();
                        CardsActivityInfo activityInfo = new CardsActivityInfo();
                        activityInfo.setCardData(medalInfo);
                        medalCard.setActivityInfo(activityInfo);
                        medalCard.setCardsType(CardsType.olympics_medal);
                    }
                    operationItem.channel = medalCard;
                    return;
                } else NewsLog.debug("ChannelNewsListPresenter", "initOperationData()| no detail info for olympics medal");
                return;
            default:
                operationItem.channel = null;
                return;
        }
    }

    /**
     * Takes out the stick-top and operation items, then puts them back at the top: for a local
     * channel stick-top at index 0. Example, local with valid info: [stickTop, operation, ...].
     */
    private void addStickTopPart() {
        boolean addDivider;
        // Removing both rows first lets this run after every load or cache update and place them
        // again from scratch.
        items.remove(stickTopItem);
        items.remove(operationItem);
        // With no category, both rows stay removed.
        if (category == null) {
            NewsLog.debug("ChannelNewsListPresenter", "addStickTopPart()| category is null");
        } else {
            addDivider = false;
            if (category.isLocal()) {
                items.insert(0, stickTopItem);
                addDivider = true;
            }
            String channelId = category.getId();
            // The operation card goes right after the stick-top item, if any
            if (operationInfoCache.containsKey(channelId) && operationInfoCache.isValid(channelId)) {
                // Example: a non-local channel with valid info gets [operation, ...].
                int count = addDivider ? 1 : 0;
                items.insert(count, operationItem);
            }
        }
    }
}
