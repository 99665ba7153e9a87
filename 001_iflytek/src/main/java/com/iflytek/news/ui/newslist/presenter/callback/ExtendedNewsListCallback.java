package com.iflytek.news.ui.newslist.presenter.callback;

/**
 * NewsListCallback 的扩展接口
 */
public interface ExtendedNewsListCallback extends NewsListCallback {

}
