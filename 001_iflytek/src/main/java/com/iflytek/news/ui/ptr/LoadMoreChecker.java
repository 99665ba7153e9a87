/*
 * Declares a single query, canLoadMore, that reports whether more items can be loaded.
 */
package com.iflytek.news.ui.ptr;

public interface LoadMoreChecker
{
    public boolean canLoadMore();
}
