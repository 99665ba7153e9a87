/*
 * Declares the calls a news-list presenter receives from its host screen. The host attaches the
 * activity and supplies the page view, channel data, action listeners and presenter cache through
 * the setters, then drives visibility and teardown through showView, hideView, onDestroyView and
 * refreshView.
 */
package com.iflytek.news.ui.newslist.presenter.callback;

import android.app.Activity;

import com.iflytek.news.ui.newslist.contract.ChannelDataProvider;
import com.iflytek.news.ui.newslist.contract.ChannelListView;
import com.iflytek.news.ui.newslist.helper.ChannelPresenterCache;
import com.iflytek.news.ui.newslist.business.listener.PageActionListenerSet;

/**
 * 新闻列表各种类型Presenter的交互接口
 */
public interface NewsListCallback {

    /**
     * 设置所在的Activity
     */
    void attachActivity(Activity newsListActivity);

    /**
     * 设置频道分页视图
     *
     * @param listView 分页视图
     */
    void setPageView(ChannelListView listView);

    /**
     * 设置频道数据源
     */
    void setChannelView(ChannelDataProvider channels);

    /**
     * 设置用户各类交互的监听器集合
     */
    void setActionListeners(PageActionListenerSet listeners);

    /**
     * Receives the shared cache of per-channel presenters from the host.
     */
    void setPresenterCache(ChannelPresenterCache cache);

    /**
     * 界面显示
     */
    void showView();

    /**
     * 界面隐藏
     */
    void hideView();


    /**
     * 界面被销毁
     */
    void onDestroyView();

    /**
     * 内部界面刷新
     */
    void refreshView();
}
