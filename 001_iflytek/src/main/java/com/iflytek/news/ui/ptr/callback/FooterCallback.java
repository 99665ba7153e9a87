/*
 * Contract for a list footer: it is bound to a CommonListView and switched between idle, loading,
 * reset and no-more states.
 */
package com.iflytek.news.ui.ptr.callback;

import com.iflytek.news.ui.ptr.CommonListView;

public interface FooterCallback
{
    public void setListView(CommonListView listView);
    // 初始状态显示
    public void showIdle();
    // 加载中
    public void showLoading();
    // 重置状态
    public void reset();
    // 没有了
    public void showNoMore();
}
