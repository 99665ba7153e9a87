/*
 * Builds the presenter for one search result page from its channel id.
 */
package com.iflytek.news.ui.search;

/**
 * 搜索页面工厂
 *
 */
public interface PageFactory {
	
	NewsSearchTypePresenter createPage(String channelId);
	
}
