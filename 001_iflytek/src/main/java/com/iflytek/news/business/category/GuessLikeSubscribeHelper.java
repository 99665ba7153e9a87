/*
 * Supplies the suggested-subscription list: six preset items built from JSON literals, replaced by
 * server results once enough of them arrive. load creates the request helper on first use, wires
 * it to a SuggestUpdateCallback and stores the request's returned timestamp. The callback later
 * zeroes that timestamp, adds the returned items to subscribeCache and forwards a result string to
 * the UpdateListener given through setListener. size and getItem pick the active list by the same
 * rule, so they must be used together.
 */
package com.iflytek.news.business.category;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.cache.ListCache;
import com.iflytek.news.business.subscribe.interfaces.SubscribeListListener;
import com.iflytek.news.business.subscribe.model.SubscribeItem;
import com.iflytek.news.business.subscribe.SubscribeListRequestHelper;

import java.util.ArrayList;

import org.json.JSONException;

/**
 * 联想自定义数据相关辅助类
 * 
 */
public final class GuessLikeSubscribeHelper {
    /**
     * 猜你喜欢数据默认的固定数据
     */
    private ArrayList<SubscribeItem> guessItems = new ArrayList<SubscribeItem>();
    /**
     * 数据请求帮助类
     */
    private SubscribeListRequestHelper fetcher;
    /**
     * 接收处理结果回调
     */
    private SubscribeListListener callback = new SuggestUpdateCallback(this);
    /**
     * 时间戳
     */
    long timestamp;
    /**
     * 外界监听如何处理回调
     */
    UpdateListener listener;
    /**
     * 订阅内容
     */
    ListCache<SubscribeItem> subscribeCache = new ListCache<SubscribeItem>();

    /**
     * 预置猜你喜欢数据
     */
    {
        // Each preset is parsed from a fixed JSON string. If one parse throws, the error is logged
        // and the rest are not parsed, yet all six objects are still added; the failing one and
        // those after it are left partly filled or empty.
        SubscribeItem item0 = new SubscribeItem(), item1 = new SubscribeItem(), item2 = new SubscribeItem(), item3 = new SubscribeItem(), item4 = new SubscribeItem(), item5 = new SubscribeItem();
        try {
            item0.fromJsonString("{\"has_subed\":false,\"imageurl\":\"http://subscribe.example:99/NewsInterface/news/img/subscribe/100222.jpg\",\"name\":\"爆笑gif图\",\"is_new\":false,\"subcount\":2363,\"id\":\"100222\",\"summary\":\"微信最火gif图账号.动态图首发平台.\"}");
            item1.fromJsonString("{\"has_subed\":false,\"imageurl\":\"http://subscribe.example:99/NewsInterface/news/img/subscribe/100006.jpg\",\"name\":\"人民网\",\"is_new\":false,\"subcount\":4639,\"id\":\"100006\",\"summary\":\"来自腾讯微博认证资料:人民网,创办于1997年1月1日,是以新闻为主的大型网上信息交互平台,也是国际互联网上最大的综合性网络媒体之一.坚持“权威、实力,源自人民”的理念,以“权威性、大众化、公信力”为宗...\"}");
            item2.fromJsonString("{\"has_subed\":false,\"imageurl\":\"http://subscribe.example:99/NewsInterface/news/img/subscribe/100114.jpg\",\"name\":\"雷锋网\",\"is_new\":false,\"subcount\":4525,\"id\":\"100114\",\"summary\":\"雷锋网,读懂智能&未来.\"}");
            item3.fromJsonString("{\"has_subed\":false,\"imageurl\":\"http://subscribe.example:99/NewsInterface/news/img/subscribe/100148.jpg\",\"name\":\"虎扑体育\",\"is_new\":false,\"subcount\":3318,\"id\":\"100148\",\"summary\":\"虎扑体育——中国最大的专业体育网站,中国体育营销的领军者.\"}");
            item4.fromJsonString("{\"has_subed\":false,\"imageurl\":\"http://subscribe.example:99/NewsInterface/news/img/subscribe/100091.jpg\",\"name\":\"南都娱乐周刊\",\"is_new\":false,\"subcount\":2417,\"id\":\"100091\",\"summary\":\"中国娱乐第一刊、《南都娱乐周刊》官方微信账号\"}");
            item5.fromJsonString("{\"has_subed\":false,\"imageurl\":\"http://subscribe.example:99/NewsInterface/news/img/subscribe/100159.jpg\",\"name\":\"东方财富网\",\"is_new\":false,\"subcount\":4200,\"id\":\"100159\",\"summary\":\"东方财富网,中国财经第一门户,中国访问量最大影响力最大的互联网财经媒体,提供7*24小时财经资讯及全球金融市场报价,汇聚全方位的综合财经新闻和金融市场资讯.\"}");
        } catch (JSONException e) {
            NewsLog.error("GuessLikeSuggestSubscribeHelper", "instance initializer()| error happened", e);
        }
        guessItems.add(item0);
        guessItems.add(item1);
        guessItems.add(item2);
        guessItems.add(item3);
        guessItems.add(item4);
        guessItems.add(item5);
    }

    /**
     * 设置结果监听
     */
    public final void setListener(UpdateListener listener) {
        this.listener = listener;
    }

    /**
     * 返回联想猜你喜欢数据是否为空
     */
    public final boolean isEmpty() {
        return subscribeCache.size() <= 0;
    }

    /**
     * 是否有时间戳,时间戳 timestamp > 0 表示请求已发出且尚未返回结果
     */
    public final boolean hasTimestamp() {
        return timestamp > 0;
    }

    /**
     * 获取联想自定义数据
     */
    public final void load() {
        // The request helper and its listener are created once and reused by later loads.
        if (fetcher == null) {
            fetcher = new SubscribeListRequestHelper();
            fetcher.setListener(callback);
        }
        // Each call issues a new request and overwrites the stored timestamp. hasTimestamp is true
        // while the value is positive, and the callback sets it back to 0 on success or on error.
        timestamp = fetcher.requestSubscribes("2");
    }

    public final int size() {
        // Below three server items the presets are used. With 2 cached items, size is 6 and
        // getItem reads the presets; with 4 cached items, size is 4 and getItem reads the cache.
        return subscribeCache.size() < 3 ? guessItems.size() : subscribeCache.size();
    }

    public final SubscribeItem getItem(int index) {
        // Uses the same threshold as size, so an index taken from size can point into the other
        // list if the cache reaches three items between the two calls.
        return subscribeCache.size() < 3 ? guessItems.get(index) : subscribeCache.get(index);
    }

}
