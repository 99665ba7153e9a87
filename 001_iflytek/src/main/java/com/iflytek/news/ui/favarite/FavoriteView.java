package com.iflytek.news.ui.favarite;

/**
 * 说明：收藏列表视图
 */
public interface FavoriteView {
    /**
     * 显示加载中
     */
    void showLoading();

    /**
     * 显示收藏列表
     */
    void showList();

    /**
     * 显示错误
     */
    void showError(String msg);
}
