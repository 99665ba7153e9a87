/*
 * Returns one lazily created manager per news kind: short_news gets the short-news manager, any
 * other non-null type shares the detail manager, and a null type yields null. The instances live
 * in static fields, so only the context given on first creation is used.
 */
package com.iflytek.news.business.broadcast.cache;

import android.content.Context;

import com.iflytek.news.business.tts.model.NewsType;

public final class PlayManagerFactory {

	private static BroadcastManager shortNewsManager;
	private static BroadcastManager newsDetailManager;

	/**
	 * 获取指定类型播发类
	 */
	public static BroadcastManager getManager(final Context context, final NewsType tag) {
		if (tag == null) {
			return null;
		}

		if (tag.equals(NewsType.short_news)) {
			if (shortNewsManager == null) {
				shortNewsManager = new ShortNewsBroadcastManager(context);
			}
			return shortNewsManager;
		} else {
			if (newsDetailManager == null) {
				newsDetailManager = new NewsDetailBroadcastManager(context);
			}
			return newsDetailManager;
		}
	}
}
