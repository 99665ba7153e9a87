/*
 * Distinguishes full news-detail items from short news items.
 */
package com.iflytek.news.business.tts.model;

public enum NewsType {
    // 新闻详情
    news_detail,
    // 短新闻
    short_news
}
