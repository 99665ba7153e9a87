package com.iflytek.news.ui.newslist.business.listener;

/**
 * 新闻列表页面回调
 * 
 */
public interface PageViewListener extends ActionListener {

    /**
     * 新闻列表频道更新，频道更新成功后回调
     */
    void onPageRefresh();

    /**
     * 新闻列表频道更新，频道更新成功后回调
     * 
     * @param ckChannelId 当前所处频道id
     */
    void onPageChannel(String ckChannelId);

    /**
     * 栏目被选中
     * 
     * @param pos 当前所选中的位置
     */
    void onPageSelected(int pos);

    /**
     * 左右滑动回调
     * 
     * @param pos1 位置一
     * @param pos2 位置二
     */
    void onPageScrolled(int pos1, int pos2);

}
