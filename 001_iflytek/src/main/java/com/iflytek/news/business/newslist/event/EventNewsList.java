/*
 * Event parameter reporting the result of loading a channel's news list. It holds the base code
 * and message, the channel, the slide direction, the loaded cards, and flags for cached,
 * initial-load and cache-clearing results. Channel id, slide direction and the clear-cache flag
 * are fixed when the event is constructed. The list, its size, the operation info and the cache
 * and init flags are filled in afterwards through setters.
 */
package com.iflytek.news.business.newslist.event;

import com.iflytek.news.business.event.EventBaseParam;
import com.iflytek.news.business.newslist.config.CardsInfo;
import com.iflytek.news.business.operation.model.NewsOperationInfo;

import java.util.List;

/**
 * 新闻列表事件参数
 */
public final class EventNewsList extends EventBaseParam {
    /**
     * 频道id
     */
    private String channelId;
    /**
     * 滑动方向
     */
    private int slideDirection;
    /**
     * 返回新闻资讯的数量
     */
    private int newsSize;
    /**
     * 新闻资讯对象集合
     */
    private List<CardsInfo> newsList;
    /**
     * 是否为缓存数据
     */
    private boolean isCache;
    /**
     * 是否为初始化频道
     */
    private boolean isInit;

    private boolean clearCacheFlag = false;

    private NewsOperationInfo operationInfo;

    /**
     * code and message go to the base event, and flag becomes clearCacheFlag. That field has no
     * setter, so its value must be decided when the event is created.
     */
    public EventNewsList(String code, String message, String channelId, int slideDirection, boolean flag) {
        super(code, message);
        this.channelId = channelId;
        this.slideDirection = slideDirection;
        this.clearCacheFlag = flag;
    }

    public final String getChannelId() {
        return channelId;
    }

    public final int getSlideDirection() {
        return slideDirection;
    }

    public final int getNewsSize() {
        return newsSize;
    }

    /**
     * Stored separately from newsList, so it is not derived from the list's length and must be
     * kept in step by whoever fills the event.
     */
    public final void setNewsSize(int newsSize) {
        this.newsSize = newsSize;
    }

    public final boolean isCache() {
        return isCache;
    }

    /**
     * One-way switch: the cache flag here and the init flag below can only be turned on, never
     * reset, once the event exists.
     */
    public final void setCache() {
        isCache = true;
    }

    public final boolean isInit() {
        return isInit;
    }

    public final void setInit() {
        this.isInit = true;
    }

    public final List<CardsInfo> getNewsList() {
        return newsList;
    }

    public final void setNewsList(List<CardsInfo> newsList) {
        this.newsList = newsList;
    }

    public final boolean isClearCacheFlag() {
        return clearCacheFlag;
    }

    public final NewsOperationInfo getOperationInfo() {
        return operationInfo;
    }

    public final void setOperationInfo(NewsOperationInfo operationInfo) {
        this.operationInfo = operationInfo;
    }

    @Override
    public String toString() {
        return "EventNewsList{" +
                "mChannelId='" + channelId + '\'' +
                ", mSlideDirection=" + slideDirection +
                ", mNewsSize=" + newsSize +
                ", mNewsList=" + newsList +
                ", mIsCache=" + isCache +
                ", mIsInit=" + isInit +
                ", mClearCacheFlag=" + clearCacheFlag +
                ", mOperationInfo=" + operationInfo +
                "} " + super.toString();
    }

}
