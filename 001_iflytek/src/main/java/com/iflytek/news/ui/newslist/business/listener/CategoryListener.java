package com.iflytek.news.ui.newslist.business.listener;

import com.iflytek.news.business.newslist.config.CardsInfo;
import com.iflytek.news.business.newslist.config.NewsInfo;

/**
 * 分类模块回调
 * 
 */
public interface CategoryListener<CATEGORY> extends ActionListener {

    /**
     * 新闻列表加载回调
     * 
     * @param info 列表数据信息
     */
    void onLoaded(CardsInfo stat, NewsInfo info);

    /**
     * 新闻列表加载回调，同上
     * 
     * @param category 栏目类型，各组件依据此字段区分不同的栏目类型
     */
    void onCategoryLoad(CATEGORY category);

    /**
     * 新闻列表加载回调，同上
     * 
     * @param category 栏目类型，各组件依据此字段区分不同的栏目类型
     * @param info 列表数据信息
     */
    void onCategoryLoaded(CATEGORY category, CardsInfo stat, NewsInfo info);

    /**
     * 新闻列表刷新回调
     * 
     * @param info 列表数据信息
     */
    void onRefreshed(CardsInfo stat, NewsInfo info);

    /**
     * 新闻列表刷新回调，同上
     * 
     * @param category 栏目类型，各组件依据此字段区分不同的栏目类型
     */
    void onCategoryRefresh(CATEGORY category);

    /**
     * 新闻列表频道更新，频道更新成功后回调
     * 
     * @param info 列表数据信息
     */
    void onUpdated(CardsInfo stat, NewsInfo info);

    /**
     * 新闻列表频道更新，频道更新成功后回调
     * 
     * @param category 栏目类型，各组件依据此字段区分不同的栏目类型
     */
    void onCategoryUpdate(CATEGORY category);

}
