package com.iflytek.news.ui.newslist.business.listener;

import com.iflytek.news.business.newslist.config.CardsActivityInfo;
import com.iflytek.news.business.newslist.config.CardsEntranceInfo;
import com.iflytek.news.business.newslist.config.CardsInfo;
import com.iflytek.news.business.newslist.config.NewsInfo;

/**
 * (新闻流)列表回调
 *
 */
public interface ChannelListener extends ActionListener {

    /**
     * 新闻列表加载回调
     *
     * @param stat 附属统计信息
     * @param ac   活动信息
     */
    void onChannelAction(CardsInfo stat, CardsActivityInfo ac);

    /**
     * 新闻列表加载回调
     *
     * @param stat  附属统计信息
     * @param entry 入口信息
     */
    void onChannelContent(CardsInfo stat, CardsEntranceInfo entry);

    /**
     * 新闻列表加载回调
     *
     * @param stat 附属统计信息
     * @param info 列表数据信息
     */
    void onChannelInfo(CardsInfo stat, NewsInfo info);

}
