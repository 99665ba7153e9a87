/*
 * Six constants declared in lowercase; their ordinals follow the order listed.
 */
package com.iflytek.news.ui.newslist.config;

public enum ChannelType {
	olympic_express, morning_news, common_news, video, page, olympics_medal
}
