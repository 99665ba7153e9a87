/*
 * Receives the NewsInfo of a tapped related row.
 */
package com.iflytek.news.ui.detail;

import com.iflytek.news.business.newslist.config.NewsInfo;

public interface RelatedItemListener {
	void onItemClick(NewsInfo item);
}
