package com.iflytek.news.ui.newslist.business.listener;

import com.iflytek.news.business.newslist.config.NewsInfo;

/**
 * 分类模块回调
 *
 */
public interface CategoryInfoListener<CATEGORY> extends ActionListener {

    /**
     * 新闻列表加载回调
     *
     * @param category 栏目对象
     * @param newsInfo 列表数据信息
     */
    void onInfoLoaded(CATEGORY category, NewsInfo newsInfo);

    /**
     * 新闻列表刷新回调，同上
     *
     * @param category 栏目对象
     * @param newsInfo 列表数据信息
     */
    void onInfoRefreshed(CATEGORY category, NewsInfo newsInfo);
}
