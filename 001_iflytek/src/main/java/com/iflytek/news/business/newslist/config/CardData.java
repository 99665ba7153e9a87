package com.iflytek.news.business.newslist.config;

import java.io.Serializable;

/**
 * 子卡片，用于内嵌到卡片中
 */
public interface CardData extends Serializable {
}
