/*
 * Sends one favorites query at a time and reports each outcome as a FavoriteResult on the FAVORITE
 * bus. A call made while a query is in flight, or without network, posts a result at once and
 * sends nothing. Otherwise it builds a ChannelRequest from the last favor time and the current ad
 * templates. It then starts a FavoriteRequest whose FavoriteCallback later clears the requesting
 * flag.
 */
package com.iflytek.news.business.favorite;

import android.content.Context;

import com.iflytek.common.log.NewsLog;
import com.iflytek.common.util.net.NetworkUtils;
import com.iflytek.news.business.ads.model.AdsTemplates;
import com.iflytek.news.business.proto.ChannelRequest;
import com.iflytek.news.business.proto.FeedBuilder;
import com.iflytek.news.business.proto.TextInfo;
import com.iflytek.news.business.proto.TextInfoBuilder;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.ui.newslist.ChannelListFactory;

import java.util.List;

/**
 * 收藏业务控制器
 */
public class FavoriteController {

    /**
     * Being volatile, together with the double check in getInstance, lets threads see a fully
     * built instance without always taking the class lock.
     */
    private volatile static FavoriteController instance;

    /** 是否有正在进行的请求 */
    private volatile boolean requesting;

    private Context context;

    private FavoriteController(Context context) {
        this.context = context;
    }

    /** 获取单例 */
    public static FavoriteController getInstance(Context context) {
        // Only the first caller's Context is kept; later calls get the same instance whatever
        // Context they pass.
        if (instance == null) {
            synchronized (FavoriteController.class) {
                if (instance == null) {
                    instance = new FavoriteController(context);
                }
            }
        }
        return instance;
    }

    /** 查询收藏 */
    public final void requestFavorites(long lastFavorTime) {

        NewsLog.debug("NewsFavoriteController", "sendFavoriteRequest()| lastFavorTime= "
                + lastFavorTime);

        boolean mIsContinue = true;
        // The busy check comes first, so with a query in flight the 100002 result is posted even
        // when the network is also down.
        if (isRequesting()) {
            mIsContinue = false;
            NewsLog.debug("NewsFavoriteController", "favorite query is requesting");
            // 已存在相同请求
            FavoriteResult result = new FavoriteResult("100002", "\u5df2\u5b58\u5728\u76f8\u540c\u8bf7\u6c42");
			EventBuses.getBus(BusChannel.FAVORITE).post(result);
        } else if (!NetworkUtils.isNetworkAvailable()) {
            mIsContinue = false;
            NewsLog.debug("NewsFavoriteController", "favorite query network not available");
            // 未连接网络
            FavoriteResult result = new FavoriteResult("800001",
                    "\u672a\u8fde\u63a5\u7f51\u7edc");
			EventBuses.getBus(BusChannel.FAVORITE).post(result);
        }

        if (mIsContinue) {
            FeedBuilder mFeedBuilder = ChannelRequest.newBuilder();
            mFeedBuilder.setPublishTime(lastFavorTime);
            mFeedBuilder.setPriority(10);
            List<AdsTemplates> adsTemplates = ChannelListFactory.getTemplates();
            // Each ad template becomes one TextInfo media entry, with its id in the title, its
            // height in the source and its width in the author field.
            for(int i = 0; i < adsTemplates.size();i++) {
                TextInfoBuilder builder = TextInfo.newBuilder();
                builder.setTitle(adsTemplates.get(i).getTemplateId());
                builder.setSource(adsTemplates.get(i).getTemplateHeight());
                builder.setAuthor(adsTemplates.get(i).getTemplateWidth());
                mFeedBuilder.addMedia(builder.build());
            }

            ChannelRequest mFavoriteRequest = mFeedBuilder.buildChecked();

            FavoriteRequest queryFavoriteRequest =
                    new FavoriteRequest(context, mFavoriteRequest, new FavoriteCallback(this));
            queryFavoriteRequest.startRequest();
            // The flag is set only after the request has started, and FavoriteCallback resets it
            // on both success and error.
            setRequesting(true);
        }

    }

    private synchronized boolean isRequesting() {
        return requesting;
    }

    synchronized void setRequesting(boolean requesting) {
        this.requesting = requesting;
    }

}
