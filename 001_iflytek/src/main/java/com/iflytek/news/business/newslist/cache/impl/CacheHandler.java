/*
 * Runs the database and settings work of NewsInfoCache on the owner's background looper, choosing
 * the work by message code. NewsInfoCache posts each request with its payload in obj and extra
 * ints in arg1/arg2. This handler reads and writes the owner's shared fields (dbHelper,
 * channelCards, cacheTimes, initFinished) and calls listeners on this thread. MSG_INIT has to run
 * first: it migrates the database, opens it, fills the in-memory card lists and the loaded times,
 * and then sets initFinished. MSG_FILTER_CACHE posts MSG_SAVE_TIMEID back to this same handler, so
 * the new time range is stored only after the current message finishes.
 */
package com.iflytek.news.business.newslist.cache.impl;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.iflytek.common.file.FileManager;
import com.iflytek.common.log.NewsLog;
import com.iflytek.common.settings.SettingsManager;
import com.iflytek.news.business.channel.model.NewsChannel;
import com.iflytek.news.business.newslist.cache.CacheClearListener;
import com.iflytek.news.business.newslist.cache.ChannelNewsLoadListener;
import com.iflytek.news.business.newslist.cache.NewsListLoadListener;
import com.iflytek.news.business.newslist.cache.impl.newdb.CardsDbInfo;
import com.iflytek.news.business.newslist.cache.impl.newdb.DbParser;
import com.iflytek.news.business.newslist.cache.impl.newdb.NewsDbInfo;
import com.iflytek.news.business.newslist.config.CardsInfo;
import com.iflytek.news.business.newslist.config.NewsInfo;
import com.iflytek.news.business.newslist.request.NewsListMapper;
import com.iflytek.news.business.proto.NewsItem3;
import com.iflytek.news.business.proto.NewsList;
import com.iflytek.news.ui.channel.ChannelListPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class CacheHandler extends Handler {

    private static final String TAG = "NewsInfoCacheHelper";

    /**
     * Values of msg.what sent by NewsInfoCache; any other code matches no case and does nothing.
     */
    static final int MSG_INIT = 1;
    static final int MSG_SAVE = 2;
    static final int MSG_QUERYCACHE = 3;
    static final int MSG_UPDATE_NEWS = 5;
    static final int MSG_SAVE_TIMEID = 7;
    static final int MSG_FILTER_CACHE = 11;
    static final int MSG_INSERT_OPERATIONINFO = 12;
    static final int MSG_DELETE_OPERATIONINFO = 13;

    /**
     * The owner whose fields every case reads and changes; the handler keeps no state of its own.
     */
    final NewsInfoCache owner;

    public CacheHandler(NewsInfoCache owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
        case MSG_INIT: {
            NewsLog.debug(TAG, "MSG_INIT");
            CacheClearListener cacheClearListener = null;
            if (msg.obj instanceof CacheClearListener) {
                cacheClearListener = (CacheClearListener) msg.obj;
            }

            // The stored schema marker defaults to 0 on first run. Any value below 5 means the old
            // news_info.db file is deleted before opening. The marker is written only after the
            // delete returns, so if it throws, the marker stays below 5 and the next init tries
            // the delete again.
            int cacheDbVersion = SettingsManager.getInstance().getInt("current_db_key", 0);
            NewsLog.debug(TAG, "deleteDB cacheDbVersion = " + cacheDbVersion);
            if (cacheDbVersion < 5 && owner.context != null) {
                try {
                    File db = owner.context.getDatabasePath("news_info.db");
                    if (db != null) {
                        FileManager.deletePath(db.getPath());
                    }
                    SettingsManager.getInstance().putInt("current_db_key", 5);
                } catch (Exception e) {
                    NewsLog.error(TAG, "", e);
                }
            }

            // Opened after the possible deletion, so the helper is created against the fresh
            // database file.
            owner.openDb();
            //初始化每个频道最新的缓存
            List<NewsChannel> myNewsChannels = ChannelListPresenter.getInstance().getCustomedChannels2();
            // For each custom channel, the 10 newest cards (DESC) are read and converted. Cards
            // whose stored cardnews field is non-empty also have their news rows queried and
            // attached. The resulting list replaces that channel's in-memory entry, and a channel
            // with no stored cards gets no entry.
            if (myNewsChannels != null && myNewsChannels.size() > 0) {
                for (NewsChannel channelInfo : myNewsChannels) {
                    List<CardsDbInfo> cardsDbInfos = owner.dbHelper.queryCardsDbList(channelInfo.getId(), "DESC",
                            10);
                    if (cardsDbInfos != null && cardsDbInfos.size() > 0) {
                        LinkedList<CardsInfo> tmpLinkedList = new LinkedList<CardsInfo>();
                        List<NewsInfo> newsInfos = new ArrayList<NewsInfo>();
                        NewsLog.debug(TAG, "handleInit channelId = " + channelInfo.getId() + " init cache size = "
                                + cardsDbInfos.size());
                        for (CardsDbInfo cardsDbInfo : cardsDbInfos) {
                            CardsInfo cardsInfo = DbParser.parseCardDbInfo(cardsDbInfo);
                            tmpLinkedList.add(cardsInfo);
                            //把新闻卡片中的新闻查出来
                            if (!TextUtils.isEmpty(cardsDbInfo.getCardnews())) {
                                List<NewsDbInfo> newsDbInfos = owner.dbHelper.queryNewsDbList(cardsInfo);
                                if (newsDbInfos != null && newsDbInfos.size() > 0) {
                                    List<NewsInfo> currCardNewsInfos = new ArrayList<NewsInfo>();
                                    for (NewsDbInfo newsDbInfo : newsDbInfos) {
                                        NewsInfo newsInfo = DbParser.parseNewsInfo(newsDbInfo);
                                        currCardNewsInfos.add(newsInfo);
                                        newsInfos.add(newsInfo);
                                    }
                                    cardsInfo.setNewsList(currCardNewsInfos);
                                }
                            }
                        }
                        owner.channelCards.put(channelInfo.getId(), tmpLinkedList);
                    }
                }
                // The clear listener is called only inside this branch, that is, when at least one
                // custom channel exists.
                if (cacheClearListener != null) {
                    cacheClearListener.onCacheCleared();
                }
            }
            // Times load before initFinished is set, and the field is volatile. A thread that
            // reads the flag as true therefore also sees cacheTimes and the card lists built
            // above.
            owner.loadCacheTimes();
            owner.initFinished = true;
            break;
        }
        case MSG_SAVE: {
            NewsLog.debug(TAG, "MSG_SAVE");
            // The payload comes from saveNewsCache, which rejects empty lists, so get(0) exists.
            // The first card's channel id is used for the whole batch.
            if (msg.obj instanceof List) {
                List<CardsInfo> cardsInfos = (List<CardsInfo>) msg.obj;
                owner.openDb();
                String channelId = cardsInfos.get(0).getChannelId();
                if (TextUtils.isEmpty(channelId)) {
                    NewsLog.warn(TAG, "handleSaveCache channelId is empty");
                    return;
                }
                //下拉刷新并存到头部时，先清除该频道在数据库中的旧数据
                if (msg.arg1 == 1 && 1 == msg.arg2) {
                    owner.dbHelper.clearCardsInfoByChannelId(channelId);
                    owner.dbHelper.clearNewsInfoByChannelId(channelId);
                }
                List<NewsInfo> newsInfos = new ArrayList<NewsInfo>();
                for (CardsInfo cardsInfo : cardsInfos) {
                    NewsLog.debug(TAG, "handleSaveCache save card cache = " + cardsInfo.toString());
                    CardsDbInfo cardsDbInfo = DbParser.transferCardInfo(cardsInfo);
                    cardsDbInfo.resetNews();
                    if (cardsInfo.getNewsList() != null && cardsInfo.getNewsList().size() > 0) {
                        newsInfos.addAll(cardsInfo.getNewsList());
                    }
                }
                // Cards go in one insert. The news of every card is first gathered into one list,
                // so a single insertNewsInfo call covers the batch.
                owner.dbHelper.insertCardsInfo(cardsInfos);
                if (newsInfos.size() > 0) {
                    for (NewsInfo newsInfo : newsInfos) {
                        NewsLog.debug(TAG, "handleSaveCache save news cache = " + newsInfo.toString());
                    }
                    owner.dbHelper.insertNewsInfo(newsInfos);
                }
            }
            break;
        }
        case MSG_QUERYCACHE: {
            NewsLog.debug(TAG, "MSG_QUERYCACHE");
            String channelId = null;
            ChannelNewsLoadListener channelLoadListener = null;
            CardsInfo config = null;
            // The payload from queryCache carries the channel, the listener and the card to page
            // from. With no card, cardId stays 0 and that is passed as the paging anchor.
            if (msg.obj instanceof ChannelCacheEntry) {
                ChannelCacheEntry cacheEntry = (ChannelCacheEntry) msg.obj;
                channelLoadListener = cacheEntry.channelCache;
                channelId = cacheEntry.channelId;
                config = cacheEntry.config;
            }
            long cardId = 0;
            if (config != null) {
                cardId = config.getCardId();
            }
            owner.openDb();
            if (TextUtils.isEmpty(channelId)) {
                if (channelLoadListener != null) {
                    channelLoadListener.onChannelNewsLoaded(channelId, null);
                }
                return;
            }
            // Asks for up to arg1 cards (10 from queryCache) for the channel, relative to cardId,
            // in DESC order. Each early exit still reports null to the listener.
            List<CardsDbInfo> cardsDbInfos = owner.dbHelper.queryMoreCards(channelId, "DESC", cardId, msg.arg1);
            if (cardsDbInfos == null || cardsDbInfos.size() == 0) {
                if (channelLoadListener != null) {
                    channelLoadListener.onChannelNewsLoaded(channelId, null);
                }
                return;
            }
            LinkedList<CardsInfo> linkedList = owner.channelCards.get(channelId);
            boolean isNeedCache = false;
            List<CardsInfo> tmpCardsInfos = new ArrayList<CardsInfo>();
            if (linkedList == null || linkedList.size() <= 0) {
                isNeedCache = true;
            }
            // With no in-memory list, the batch goes through saveNewsCacheMap with direction 2,
            // which creates the list in this order. Otherwise each card is appended to the
            // existing list directly. Either way the listener receives only this batch, not the
            // whole channel list.
            if (isNeedCache) {
                for (CardsDbInfo cardsDbInfo : cardsDbInfos) {
                    CardsInfo cardsInfo = NewsInfoCache.toCardInfo(cardsDbInfo);
                    if (cardsInfo != null) {
                        NewsLog.debug(TAG, "handleQueryCache cardsInfo = " + cardsInfo.toString());
                        tmpCardsInfos.add(cardsInfo);
                    }
                }
                owner.saveNewsCacheMap(false, channelId, 2, tmpCardsInfos);
            } else {
                for (CardsDbInfo cardsDbInfo : cardsDbInfos) {
                    CardsInfo cardsInfo = NewsInfoCache.toCardInfo(cardsDbInfo);
                    if (cardsInfo != null) {
                        NewsLog.debug(TAG, "handleQueryCache cardsInfo = " + cardsInfo.toString());
                        tmpCardsInfos.add(cardsInfo);
                        linkedList.addLast(cardsInfo);
                    }
                }
            }
            if (channelLoadListener != null) {
                channelLoadListener.onChannelNewsLoaded(channelId, tmpCardsInfos);
            }
            break;
        }
        case MSG_UPDATE_NEWS: {
            NewsLog.debug(TAG, "MSG_UPDATE_NEWS");
            if (msg.obj instanceof CardListEntry) {
                CardListEntry cardListEntry = (CardListEntry) msg.obj;
                String channelId = cardListEntry.channelId;
                // Only the first entry is used, since updateAdClick wraps exactly one item. If the
                // database has not been opened yet, the update is dropped instead of opening it
                // here.
                NewsInfo newsInfo = cardListEntry.items.get(0);
                if (TextUtils.isEmpty(channelId) || newsInfo == null) {
                    NewsLog.warn(TAG, "handleUpdateCache channelId or newsInfo is empty");
                    return;
                }
                if (owner.dbHelper != null) {
                    owner.dbHelper.updateNewsExtra(newsInfo);
                }
            }
            break;
        }
        case MSG_SAVE_TIMEID: {
            NewsLog.debug(TAG, "MSG_SAVE_TIMEID");
            if (msg.obj instanceof NewsTimeCache) {
                NewsTimeCache cacheTime = (NewsTimeCache) msg.obj;
                if (cacheTime == null || TextUtils.isEmpty(cacheTime.getChannelId())) {
                    return;
                }
                NewsLog.debug(TAG, "cache channelId = " + cacheTime.getChannelId() + " getMaxTime = " + cacheTime.getMaxTime()
                        + " getMinTime = " + cacheTime.getMinTime());
                // The map entry is replaced first and then the whole map is serialized, so the
                // stored string holds every channel's range, not just this one. The key names
                // match the ones loadCacheTimes reads.
                owner.cacheTimes.put(cacheTime.getChannelId(), cacheTime);
                try {
                    JSONObject jsonObject = new JSONObject();
                    JSONArray jsonArray = new JSONArray();
                    Iterator it = owner.cacheTimes.entrySet().iterator();
                    int index = 0;
                    while (it.hasNext()) {
                        Map.Entry<String, NewsTimeCache> entry = (Map.Entry<String, NewsTimeCache>) it.next();
                        NewsTimeCache value = (NewsTimeCache) entry.getValue();
                        // Each range's toJson output goes at consecutive indexes 0, 1, 2 and so
                        // on. loadCacheTimes rebuilds each entry through the NewsTimeCache string
                        // constructor.
                        jsonArray.put(index++, value.toJson());
                    }
                    jsonObject.putOpt("NewsInfoCacheHelper.KEY_CACHE_ITEM", jsonArray);
                    SettingsManager.getInstance().putString("NewsInfoCacheHelper.KEY_CACHE_TIMES", jsonObject.toString());
                } catch (Exception e) {
                    NewsLog.error(TAG, "", e);
                }
            }
            break;
        }
        case MSG_FILTER_CACHE: {
            NewsLog.debug(TAG, "MSG_FILTER_CACHE");
            if (msg.obj instanceof PageCacheEntry) {
                PageCacheEntry pageCacheEntry = (PageCacheEntry) msg.obj;
                // The PageCacheEntry fields carry: index the direction (1 pull-down, 2 pull-up),
                // key the channel id, item the response and cache the listener.
                int direction = pageCacheEntry.index;
                String channelId = pageCacheEntry.key;
                NewsList response = pageCacheEntry.item;
                NewsListLoadListener newsListLoadListener = pageCacheEntry.cache;
                try {
                    List<NewsItem3> newsItem3s = response.getNewsList();
                    // Falls back to the response title when the header has no channel name.
                    String channelName = response.getHeader().getChannelName();
                    if (TextUtils.isEmpty(channelName)) {
                        channelName = response.getTitle();
                    }
                    if (newsItem3s != null && newsItem3s.size() > 0) {
                        List<CardsInfo> cardsInfos = new ArrayList<CardsInfo>();
                        long timeId = 0;
                        long maxTimeId = 0;
                        long minTimeId = 0;
                        // Items the mapper cannot convert are skipped. minTimeId is seeded from
                        // the first kept card and only lowered; maxTimeId is only raised. Example:
                        // cards with min/max 100/150 and 80/120 give min 80 and max 150. Whenever
                        // minTimeId is 0 the next card reseeds it, so a zero minimum sticks only
                        // if the last card has one.
                        for (NewsItem3 newsItem3 : newsItem3s) {
                            CardsInfo cardsInfo = NewsListMapper.toNewsList(channelId, channelName, newsItem3);
                            if (cardsInfo == null)
                                continue;
                            cardsInfos.add(cardsInfo);
                            if (0l == minTimeId) {
                                minTimeId = cardsInfo.getMinTime();
                            }
                            maxTimeId = cardsInfo.getMaxTime() > maxTimeId ? cardsInfo.getMaxTime() : maxTimeId;
                            minTimeId = cardsInfo.getMinTime() < minTimeId ? cardsInfo.getMinTime() : minTimeId;
                        }

                        //缓存时间
                        NewsTimeCache cacheTime = new NewsTimeCache();
                        cacheTime.setChannelId(channelId);
                        // Merges with the stored range. Max becomes the larger of the old and new
                        // values. Min takes the new value when it is positive and below the old
                        // one, or when there is no old min (0); otherwise the old min stays.
                        // Examples: old 50, new 30 gives 30; old 50, new 80 keeps 50; old 0, new
                        // 80 gives 80.
                        long oldMinTime = owner.getMinTime(channelId);
                        long oldMaxTime = owner.getMaxTime(channelId);
                        timeId = maxTimeId > oldMaxTime ? maxTimeId : oldMaxTime;
                        cacheTime.setMinTime(minTimeId > 0 && minTimeId < oldMinTime ? minTimeId : 0l == oldMinTime ? minTimeId
                                : oldMinTime);
                        cacheTime.setMaxTime(timeId);
                        // Posted rather than applied here, so the save runs on this thread after
                        // the current message completes.
                        Message timeMsg = owner.handler.obtainMessage();
                        timeMsg.what = MSG_SAVE_TIMEID;
                        timeMsg.obj = cacheTime;
                        owner.handler.sendMessage(timeMsg);

                        // Pull-down ids count down from the database's top card id plus the batch
                        // size, so the first card gets the highest id. Example: a top id of 500
                        // and 3 cards give 503, 502, 501. With no stored card the base is 10000,
                        // giving 10003, 10002, 10001.
                        if (direction == 1) {//下拉刷新，拉取最新的数据
                            CardsDbInfo firstCards = owner.dbHelper.queryCardsDb("DESC", 1);
                            if (firstCards != null) {
                                long cardId = firstCards.getCardid();
                                //基于数据库中最大的cardId递增
                                long listId = cardsInfos.size();
                                for (int i = 0; i < cardsInfos.size(); i++) {
                                    cardsInfos.get(i).setCardId(listId + cardId);
                                    listId = listId - 1;
                                }
                            } else {
                                long listId = 10000;
                                listId += cardsInfos.size();
                                for (int i = 0; i < cardsInfos.size(); i++) {
                                    cardsInfos.get(i).setCardId(listId);
                                    listId = listId - 1;
                                }
                            }

                        } else if (direction == 2) {//上拉加载更多时，都是往后拉取数据
                            //基于数据库中最小的cardId递减
                            CardsDbInfo lastCards = owner.dbHelper.queryCardsDb("ASC", 1);
                            // Pull-up ids continue below the lowest stored id. Example: a lowest
                            // id of 200 and 3 cards give 199, 198, 197. Any other direction keeps
                            // the ids the mapper set.
                            if (lastCards != null) {
                                long cardId = lastCards.getCardid();
                                long listId = 1;
                                for (int i = 0; i < cardsInfos.size(); i++) {
                                    cardsInfos.get(i).setCardId(cardId - listId);
                                    listId += 1;
                                }
                            } else {
                                // Empty DB: 3 cards get 9999, 9998, 9997, falling down the list
                                // like the branch above.
                                long listId = 10000;
                                listId -= 1;
                                for (int i = 0; i < cardsInfos.size(); i++) {
                                    cardsInfos.get(i).setCardId(listId);
                                    listId = listId - 1;
                                }
                            }
                        }
                        // No cards are stored in this case; only the time range is saved, through
                        // the posted message.
                        if (newsListLoadListener != null) {
                            newsListLoadListener.onNewsListLoaded(cardsInfos);
                        }
                    } else {
                        // An empty or missing news list is reported as null.
                        if (newsListLoadListener != null) {
                            newsListLoadListener.onNewsListLoaded(null);
                        }
                    }
                } catch (Exception e) {
                    NewsLog.error(TAG, "", e);
                }
            }

            break;
        }
        case MSG_INSERT_OPERATIONINFO: {
            NewsLog.debug(TAG, "MSG_INSERT_OPERATIONINFO");
            if (msg.obj instanceof CardsInfo) {
                CardsInfo currOpty = (CardsInfo) msg.obj;
                List<CardsInfo> opCard = new ArrayList<CardsInfo>();
                opCard.add(currOpty);
                // Morning-type cards are removed from the channel's memory list before the
                // operation card is added. The card gets the fixed id Integer.MAX_VALUE - 1, and
                // direction 1 places it at the head of the list. Only memory changes; the database
                // is not written.
                owner.removeMorningCards(currOpty);
                currOpty.setCardId(Integer.MAX_VALUE - 1);
                owner.saveNewsCacheMap(false, currOpty.getChannelId(), 1, opCard);
            }
            break;
        }
        case MSG_DELETE_OPERATIONINFO: {
            NewsLog.debug(TAG, "MSG_DELETE_OPERATIONINFO");
            if (msg.obj instanceof CardsInfo) {
                CardsInfo currOpty = (CardsInfo) msg.obj;
                String channelId = currOpty.getChannelId();
                LinkedList<CardsInfo> linkedList = null;
                // Removal depends on CardsInfo equality through contains/remove, and it changes
                // only the in-memory list.
                if (owner.channelCards.containsKey(channelId)) {
                    linkedList = owner.channelCards.get(channelId);
                }
                if (linkedList != null && linkedList.contains(currOpty)) {
                    linkedList.remove(currOpty);
                }
            }
            break;
        }
        }
    }
}
