/*
 * Holds the date, title and read-aloud flag views that MorningNewsView looks up once and fills per
 * item.
 */
package com.iflytek.news.ui.newslist.view.special2;

import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.news.ui.newslist.view.newsitem.NewsItemHolder;

/**
 * 早间新闻
 *
 */
public final class MorningNewsHolder extends NewsItemHolder {

    public TextView dateView;
    public TextView titleView;
    public ImageView ttsFlagView;
}
