package com.iflytek.news.ui.newslist.business.listener;

import com.iflytek.news.business.newslist.config.CardsInfo;
import com.iflytek.news.business.newslist.config.NewsInfo;

/**
 * 列表模块内容更新回调
 * 
 */
public interface ListUpdateListener<CATEGORY> extends ActionListener {

    /**
     * 资讯更新回调
     *
     * @param newsInfo 资讯
     */
    void onItemUpdated(NewsInfo newsInfo);

    /**
     * 资讯更新回调，同上
     *
     * @param category       栏目对象
     * @param cardsInfo      附属统计信息
     * @param newsCardsInfos 资讯列表
     */
    void onCategoryItemUpdated(CATEGORY category, CardsInfo cardsInfo, NewsInfo newsCardsInfos);

    /**
     * 资讯列表可见区域变化
     *
     * @param startPosition 开始位置
     * @param endPosition   结束位置
     */
    void onRangeChanged(int startPosition, int endPosition);
}
