/*
 * Lazily creates one SearchNewsImpl bound to the application context and returns it on later
 * calls; the context is read on every call but used only the first time.
 */
package com.iflytek.news.business.search;

import android.content.Context;

import com.iflytek.news.NewsApp;

/**
 * 搜索服务工厂类
 */
public final class SearchServiceFactory {

    private static SearchService instance;

    public static SearchService getInstance() {
        Context appContext = NewsApp.getAppContext();
        if (instance == null) {
            instance = new SearchNewsImpl(appContext);
        }
        return instance;
    }

}
