package com.iflytek.news.ui.newslist.business.listener;

import com.iflytek.news.business.newslist.config.CardsEntranceInfo;
import com.iflytek.news.business.operation.model.MedalRankingInfo;

/**
 * 奖牌榜回调
 *
 * @param <CATEGORY> 栏目
 */
public interface MedalRankingListener<CATEGORY> extends ActionListener {

    /**
     * 奖牌入口回调
     *
     * @param entry 入口信息
     */
    void onMedalContent(CardsEntranceInfo entry);

    /**
     * 奖牌榜回调
     *
     * @param category 栏目
     * @param info     奖牌信息
     */
    void onMedalRanking(CATEGORY category, MedalRankingInfo info);
}
