/*
 * Generic in T, yet T appears in no method; implementers supply refresh().
 */
package com.iflytek.news.ui.newslist.contract;

public abstract interface Refreshable<T> {
    public abstract void refresh();
}
