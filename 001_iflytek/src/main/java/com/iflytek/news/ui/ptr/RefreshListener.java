/*
 * Receives the two list events: a pull-down refresh and a request to load more items.
 */
package com.iflytek.news.ui.ptr;

public interface RefreshListener
{
    public void onRefresh();
    public void onLoadMore();
}
