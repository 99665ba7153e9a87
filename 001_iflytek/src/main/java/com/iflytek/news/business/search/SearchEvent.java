/*
 * Search outcome posted on the SEARCH bus, made of the base code and tip, a SearchResult set only
 * on success, and a notify flag.
 */
package com.iflytek.news.business.search;

import com.iflytek.news.business.event.EventBaseParam;

/**
 * 搜索返回结果
 */
public final class SearchEvent extends EventBaseParam {

    private SearchResult result;

    /**
     * Defaults to true; the search code sets it to true for a new search and to false for loading
     * more.
     */
    private boolean notify = true;

    public SearchEvent(String code, String tip) {
        super(code, tip);
    }

    /**
     * 获得搜索结果
     */
    public SearchResult getResult() {
        return result;
    }

    /**
     * 设置搜索结果
     */
    public void setResult(SearchResult result) {
        this.result = result;
    }

    /**
     * 获得通知标志
     */
    public boolean getNotify() {
        return notify;
    }

    /**
     * 设置通知标志
     */
    public void setNotify(boolean notify) {
        this.notify = notify;
    }
}
