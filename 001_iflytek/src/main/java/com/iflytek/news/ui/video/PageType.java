package com.iflytek.news.ui.video;

/**
 * 页面类型
 *
 */

public enum PageType {
	
	/** 首页 */
	home,
	
	/** 详情页 */
	detail,
	
}
