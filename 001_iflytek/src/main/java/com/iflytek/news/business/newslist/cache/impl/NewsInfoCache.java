/*
 * Keeps an in-memory list of news cards per channel, plus each channel's fetched time range,
 * backed by a database whose work runs in CacheHandler on a dedicated low-priority thread. Most
 * public methods pack a request into a Message and return at once, and listeners are answered
 * later on that thread. init has to be posted before other work: its handler opens the database,
 * loads stored lists and times, and only then sets initFinished, which getCacheNewsList2 and
 * isInitiatingCache2 check. Changes to the in-memory lists made in this class take lock.
 */
package com.iflytek.news.business.newslist.cache.impl;

import android.content.Context;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.iflytek.common.log.NewsLog;
import com.iflytek.common.settings.SettingsManager;
import com.iflytek.news.business.newslist.cache.CacheClearListener;
import com.iflytek.news.business.newslist.cache.ChannelNewsLoadListener;
import com.iflytek.news.business.newslist.cache.NewsListLoadListener;
import com.iflytek.news.business.newslist.cache.impl.newdb.CardsDbInfo;
import com.iflytek.news.business.newslist.cache.impl.newdb.DbParser;
import com.iflytek.news.business.newslist.cache.impl.newdb.NewsDbHelper;
import com.iflytek.news.business.newslist.cache.impl.newdb.NewsDbInfo;
import com.iflytek.news.business.newslist.config.CardsInfo;
import com.iflytek.news.business.newslist.config.CardsType;
import com.iflytek.news.business.newslist.config.NewsInfo;
import com.iflytek.news.business.proto.NewsList;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 新闻列表缓存辅助类
 */
public final class NewsInfoCache {
    private static final String TAG = "NewsInfoCacheHelper";

    /**
     * Used to locate and open the database; when it is null, MSG_INIT skips deleting the old file.
     */
    Context context;
    /** 新闻列表缓存数据 */
    ConcurrentHashMap<String, LinkedList<CardsInfo>> channelCards;
    /** 新闻列表缓存时间 */
    ConcurrentHashMap<String, NewsTimeCache> cacheTimes;
    /** 和数据库操作交互的线程 */
    private HandlerThread handlerThread;
    /**
     * Bound to handlerThread's looper. dbHelper is created lazily by openDb from the handler's
     * message cases.
     */
    CacheHandler handler;
    NewsDbHelper dbHelper;
    /** 缓存操作锁 */
    private Object lock = new Object();
    /**
     * Written by MSG_INIT on the handler thread and read from callers' threads, hence volatile.
     */
    volatile boolean initFinished = false;

    public NewsInfoCache(Context context)
    {
        this.context = context;
        channelCards = new ConcurrentHashMap<String, LinkedList<CardsInfo>>();
        cacheTimes = new ConcurrentHashMap<String, NewsTimeCache>();
        // Started before the handler is built, because getLooper returns the looper only once the
        // thread is running.
        handlerThread = new HandlerThread("NewsInfoCacheHelper");
        handlerThread.setPriority(Thread.MIN_PRIORITY + 1);
        handlerThread.start();
        handler = new CacheHandler(this, handlerThread.getLooper());
    }

    /**
     * 初始化
     */
    public final void init(CacheClearListener cacheClearListener) {
        NewsLog.debug(TAG, "init");
        // The listener may be null; initialization then runs without notifying anyone.
        Message msg = handler.obtainMessage();
        msg.what = CacheHandler.MSG_INIT;
        msg.obj = cacheClearListener;
        handler.sendMessage(msg);
    }

    /**
     * 存储列表缓存
     */
    public final void saveNewsCache(boolean isSavetoHead, String channelId, int direction, List<CardsInfo> cardsInfos) {
        // Rejecting empty input here also guarantees that MSG_SAVE has a first card to read the
        // channel id from.
        if (cardsInfos == null || cardsInfos.size() == 0) {
            NewsLog.warn(TAG, "saveNewsCache list is empty");
            return;
        }
        //存入内存列表
        saveNewsCacheMap(isSavetoHead, channelId, direction, cardsInfos);
        //存入数据库
        Message msg = handler.obtainMessage();
        // Memory was updated synchronously above, so readers see the cards at once, while the
        // database write follows on the handler thread. arg1 carries the direction and arg2 the
        // head flag as 1 or 0, which MSG_SAVE checks before clearing stored rows.
        msg.what = CacheHandler.MSG_SAVE;
        msg.arg1 = direction;
        msg.arg2 = isSavetoHead ? 1 : 0;
        msg.obj = cardsInfos;
        handler.sendMessage(msg);
    }

    /**
     * 获取新闻列表内存数据
     */
    public final ConcurrentHashMap<String, LinkedList<CardsInfo>> getCacheMap() {
        // Returns the live map, not a copy, and changes made through it do not take lock.
        return channelCards;
    }

    /**
     * 缓存新闻列表到内存中
     */
    final void saveNewsCacheMap(boolean istoHead, String channelId, int direction, List<CardsInfo> cardsInfos) {
        if (cardsInfos == null || cardsInfos.size() == 0) {
            NewsLog.warn(TAG, "saveNewsCache list is empty");
            return;
        }
        if (TextUtils.isEmpty(channelId)) {
            NewsLog.warn(TAG, "saveNewsCacheMap channelId is empty");
            return;
        }
        // Direction 1 prepends: the batch is reversed and putCards adds each card to the front. So
        // [A, B, C] is passed as [C, B, A] and ends as A, B, C ahead of the old cards. Direction 2
        // appends in order, and any other direction stores nothing.
        if (direction == 1)
        {
            //倒序后逐个插入头部，保持原有顺序
            List<CardsInfo> tornList = new ArrayList<CardsInfo>();
            for (int i = cardsInfos.size() - 1; (i < cardsInfos.size() && i >= 0); i--) {
                tornList.add(cardsInfos.get(i));
            }
            putCards(istoHead, direction, channelId, tornList);
        } else if (direction == 2) {
            putCards(istoHead, direction, channelId, cardsInfos);
        }
    }

    /**
     * 移除频道缓存中的早报卡片
     */
    void removeMorningCards(CardsInfo card) {
        // The card only supplies the channel id. The list is rebuilt without morning cards and the
        // map entry is replaced, so anyone holding the old list object keeps the unfiltered one.
        if (card == null || TextUtils.isEmpty(card.getChannelId())) {
            return;
        }
        synchronized (lock) {
            if (!channelCards.containsKey(card.getChannelId())) {
                return;
            }
            LinkedList<CardsInfo> cards = channelCards.get(card.getChannelId());
            if (cards == null || cards.size() <= 0) {
                return;
            }
            LinkedList<CardsInfo> tempCache = new LinkedList<CardsInfo>();
            for (CardsInfo item : cards) {
                if (!CardsType.morning.equals(item.getCardsType())) {
                    tempCache.addLast(item);
                }
            }
            channelCards.remove(card.getChannelId());
            channelCards.put(card.getChannelId(), tempCache);
        }
    }

    /**
     * 获取更多新闻缓存
     */
    public final void queryCache(String channelId, CardsInfo cardsInfo, ChannelNewsLoadListener listener) {
        // An empty channel id is answered at once on the caller's thread; otherwise the answer
        // comes later on the handler thread. arg1 = 10 is the card count MSG_QUERYCACHE passes to
        // queryMoreCards.
        if (TextUtils.isEmpty(channelId)) {
            NewsLog.warn(TAG, "queryCache channelId is empty");
            listener.onChannelNewsLoaded(channelId, null);
            return;
        }
        Message msg = handler.obtainMessage();
        msg.what = CacheHandler.MSG_QUERYCACHE;
        ChannelCacheEntry ChannelCacheEntry = new ChannelCacheEntry();
        ChannelCacheEntry.channelId = channelId;
        ChannelCacheEntry.channelCache = listener;
        ChannelCacheEntry.config = cardsInfo;
        msg.obj = ChannelCacheEntry;
        msg.arg1 = 10;
        handler.sendMessage(msg);
    }

    /**
     * 获取频道缓存列表中的最后一条卡片
     */
    public final CardsInfo getLastCard(String channelId) {
        // Returns the cached card object itself, not a copy.
        synchronized (lock) {
            // Returns null when the channel has no list or an empty one.
            if (channelCards == null || channelCards.size() == 0 || !channelCards.containsKey(channelId)
                    || channelCards.get(channelId).isEmpty()) {
                NewsLog.warn(TAG, "getFirstNewsInfo no cache");
                return null;
            }
            return channelCards.get(channelId).getLast();
        }
    }

    /**
     * 解析新闻列表响应，更新缓存时间并分配卡片id
     *
     * @param direction 1：下拉 2:上拉
     */
    public final void filterNewsCache(int direction, String channelId, NewsList response,
            NewsListLoadListener cache) {
        // Works like queryCache: a missing response or channel gets null at once on the caller's
        // thread, and a valid one is answered on the handler thread after card ids are assigned.
        if (response == null || TextUtils.isEmpty(channelId)) {
            NewsLog.warn(TAG, "filterNewsCache response is empty");
            cache.onNewsListLoaded(null);
            return;
        }
        Message msg = handler.obtainMessage();
        msg.what = CacheHandler.MSG_FILTER_CACHE;
        PageCacheEntry pageCacheEntry = new PageCacheEntry();
        pageCacheEntry.item = response;
        pageCacheEntry.cache = cache;
        pageCacheEntry.key = channelId;
        pageCacheEntry.index = direction;
        msg.obj = pageCacheEntry;
        handler.sendMessage(msg);
    }

    /**
     * 更新广告新闻信息
     */
    public final void updateAdClick(String channelId, NewsInfo adNewsInfo) {
        if (TextUtils.isEmpty(channelId) || adNewsInfo == null) {
            NewsLog.warn(TAG, "updateAdClick channelId or newsinfo is empty");
            return;
        }

        Message msg = handler.obtainMessage();
        msg.what = CacheHandler.MSG_UPDATE_NEWS;
        CardListEntry cardListEntry = new CardListEntry();
        cardListEntry.channelId = channelId;
        List<NewsInfo> newsInfos = new ArrayList<NewsInfo>();
        newsInfos.add(adNewsInfo);
        cardListEntry.items = newsInfos;
        msg.obj = cardListEntry;
        handler.sendMessage(msg);
    }

    /**
     * 插入操作卡片
     */
    public final void insertOperationInfo(CardsInfo currOpty) {
        // A null card is accepted here, and the handler's instanceof check then ignores it.
        Message msg = handler.obtainMessage();
        msg.what = CacheHandler.MSG_INSERT_OPERATIONINFO;
        msg.obj = currOpty;
        handler.sendMessage(msg);
    }

    /**
     * 删除操作卡片
     */
    public final void deleteOperationInfo(CardsInfo currOpty) {
        // Messages run in order on one thread, so this removal follows any insert of the same card
        // queued before it.
        Message msg = handler.obtainMessage();
        msg.what = CacheHandler.MSG_DELETE_OPERATIONINFO;
        msg.obj = currOpty;
        handler.sendMessage(msg);
    }

    /**
     * 获取列表的缓存时间
     */
    public final long getMinTime(String channelId) {
        // 0 means the channel has no stored range, and MSG_FILTER_CACHE treats an old min of 0 as
        // absent when merging.
        long result = 0;
        if (!TextUtils.isEmpty(channelId) && cacheTimes.containsKey(channelId)) {
            result = cacheTimes.get(channelId).getMinTime();
        }
        return result;
    }

    /**
     * 获取列表的缓存时间
     */
    public final long getMaxTime(String channelId) {
        long result = 0;
        if (!TextUtils.isEmpty(channelId) && cacheTimes.containsKey(channelId)) {
            result = cacheTimes.get(channelId).getMaxTime();
        }
        return result;
    }

    /**
     * 内存缓存
     */
    private void putCards(boolean istoHead, int direction, String key, List<CardsInfo> cardsInfos) {
        synchronized (lock) {
            // A pull-down saved to the head drops the old list, so the new batch replaces the
            // channel's cards instead of stacking on top of them.
            if (istoHead && direction == 1) {
                if (channelCards.containsKey(key))
                    channelCards.remove(key);
            }
            LinkedList<CardsInfo> tmpList = null;
            boolean exist = false;
            // An existing list is changed in place, so only a newly created list has to be put
            // into the map.
            if (channelCards.containsKey(key)) {
                tmpList = channelCards.get(key);
                exist = true;
            } else {
                tmpList = new LinkedList<CardsInfo>();
            }
            for (int i = 0; i < cardsInfos.size(); i++) {
                if (direction == 1) {
                    tmpList.addFirst(cardsInfos.get(i));
                } else {
                    tmpList.addLast(cardsInfos.get(i));
                }
            }
            if (!exist)
                channelCards.put(key, tmpList);
        }
    }

    /**
     * 初始化完成后，获得所有缓存列表，让上层去加载缓存
     */
    public final ArrayList<CardsInfo> getCacheNewsList2(String channelId) {
        if (TextUtils.isEmpty(channelId)) {
            NewsLog.warn(TAG, "getCacheNewsList channelId is empty");
            return null;
        }
        // Returns null before MSG_INIT finishes, for an empty id, and for a channel with no entry.
        // An entry holding an empty list gives an empty copy.
        if (!initFinished) {
            NewsLog.debug(TAG, "getCacheNewsList()| cache init not finish, return null");
            return null;
        }
        synchronized (lock) {
            if (channelCards == null || channelCards.size() == 0 || !channelCards.containsKey(channelId)) {
                NewsLog.warn(TAG, "getCacheNewsList no cache");
                return null;
            }
            // The copy lets the caller iterate without lock while the handler keeps changing the
            // live list.
            ArrayList<CardsInfo> result = new ArrayList<CardsInfo>();
            for (CardsInfo item : channelCards.get(channelId)) {
                result.add(item);
            }
            return result;
        }
    }

    /**
     * 是否正在初始化缓存，true-正在初始化，false-初始化完毕
     */
    public final boolean isInitiatingCache2() {
        boolean result = false;
        if (!initFinished) {
            result = true;
        }
        NewsLog.debug(TAG, "isInitiatingCache()| isInitiatingCache= " + result);
        return result;
    }

    /**
     * @Title: loadCacheTimes
     * @Description: 加载缓存时间
     */
    final void loadCacheTimes() {
        // Reads the JSON written by MSG_SAVE_TIMEID: an object whose single array holds each
        // channel's range. Entries are keyed by channel id, so a later entry for the same id wins.
        // A parse error stops the loop but keeps the entries already loaded.
        String outCache = SettingsManager.getInstance().getString2("NewsInfoCacheHelper.KEY_CACHE_TIMES");
        if (!TextUtils.isEmpty(outCache)) {
            try {
                JSONObject cacheobj = new JSONObject(outCache);
                JSONArray timesArray = cacheobj.getJSONArray("NewsInfoCacheHelper.KEY_CACHE_ITEM");
                if (timesArray != null && timesArray.length() > 0) {
                    int count = timesArray.length();
                    for (int i = 0; i < count; i++) {
                        JSONObject curObj = timesArray.getJSONObject(i);
                        final NewsTimeCache oldCache = new NewsTimeCache(curObj.toString());
                        cacheTimes.put(oldCache.getChannelId(), oldCache);
                    }
                }
            } catch (Exception e) {
                NewsLog.error(TAG, "", e);
            }
        }
    }

    /**
     * @Title: toCardInfo
     * @Description: 把CardsDbInfo转换成内存中的CardsInfo
     * @return CardsInfo
     */
    static CardsInfo toCardInfo(CardsDbInfo cardsDbInfo) {
        CardsInfo cardsInfo = null;
        if (cardsDbInfo == null) {
            return null;
        }
        // News comes from the list returned by cardsDbInfo.getNews(), not from a separate
        // queryNewsDbList call as in MSG_INIT.
        cardsInfo = DbParser.parseCardDbInfo(cardsDbInfo);
        List<NewsDbInfo> newsDbInfos = cardsDbInfo.getNews();
        if (newsDbInfos != null && newsDbInfos.size() > 0) {
            List<NewsInfo> newsInfos = new ArrayList<NewsInfo>();
            for (NewsDbInfo newsDbInfo : newsDbInfos) {
                NewsInfo newsInfo = DbParser.parseNewsInfo(newsDbInfo);
                newsInfos.add(newsInfo);
            }
            cardsInfo.setNewsList(newsInfos);
        }
        return cardsInfo;
    }

    /**
     * 打开数据库
     */
    final void openDb() {
        // Creates the helper lazily. It is called from CacheHandler's message cases, so creation
        // happens on the handler thread.
        if (dbHelper == null) {
            dbHelper = new NewsDbHelper(context);
        }
    }
}
