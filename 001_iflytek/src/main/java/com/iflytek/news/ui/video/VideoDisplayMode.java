package com.iflytek.news.ui.video;

/**
 * Chosen by VideoViewManager.getDisplayMode from page type and fullscreen flag.
 */
public enum VideoDisplayMode {
	
	//首页状态
	homeList,           //列表中内嵌
	homeFullScreen,     //列表中全屏

	//详情页状态
	detailEmbedded,     //详情页内嵌
	detailFullScreen;   //详情页全屏

}
