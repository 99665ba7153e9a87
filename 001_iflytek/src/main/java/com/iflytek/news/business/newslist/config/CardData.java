package com.iflytek.news.business.newslist.config;

/**
 * 子卡片，用于内嵌到卡片中
 */
public interface CardData {
}
