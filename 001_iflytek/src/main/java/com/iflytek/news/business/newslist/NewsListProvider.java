/*
 * Hands out one shared NewsListImpl, created on the first call with that call's context; later
 * context arguments are ignored.
 */
package com.iflytek.news.business.newslist;

import android.content.Context;

public final class NewsListProvider {

    private static NewsList instance;

    public static NewsList getInstance(Context context) {
        if (instance == null) {
            instance = new NewsListImpl(context);
            return instance;
        }
        return instance;
    }

}
