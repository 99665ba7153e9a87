/*
 * Forwards events to UMengStatsHelper with the application context from NewsApp. Calls whose event
 * name is null or empty are dropped. Parameter maps pass through unchanged, so a null map reaches
 * recordEventWithMap, which substitutes an empty one.
 */
package com.iflytek.news.business.umeng.helper;

import android.text.TextUtils;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.NewsApp;
import com.iflytek.news.business.umeng.UMengStatsHelper;

import java.util.HashMap;

/**
 * 默认策略上传Umeng事件
 */
public final class DefaultUmengEventHelper {

    /**
     * 通用事件ID统计
     */
    public static void recordEvent(String event) {
        final String tag = "DefaultUmengEventHelper";
        NewsLog.debug(tag, "recordEvent()| event = " + event);
        if (!TextUtils.isEmpty(event)) {
            // getInstance also creates the singleton on first use, although the record methods
            // themselves are static.
            UMengStatsHelper.getInstance().recordEvent(NewsApp.getAppContext(), event);
        }
    }

    /**
     * 通用事件键值对统计
     */
    public static void recordEventWithParams(String event, HashMap<String, String> paramMap) {
        final String tag = "DefaultUmengEventHelper";
        NewsLog.debug(tag, "recordEvent()| event = " + event + " param=" + paramMap);
        if (!TextUtils.isEmpty(event)) {
            UMengStatsHelper.getInstance().recordEventWithMap(NewsApp.getAppContext(),
                    event, paramMap);
        }
    }


}
