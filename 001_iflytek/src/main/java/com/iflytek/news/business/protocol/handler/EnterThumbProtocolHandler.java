/*
 * Opens the full-size image viewer on the news list currently cached in MainState, for in-app
 * protocol entries. handleInside needs an "index" parameter and a cached list, and passes both to
 * ThumbPreviewActivity with scene value 2. It returns false if either is missing or if the index
 * is not an integer. handleOutside always declines.
 */
package com.iflytek.news.business.protocol.handler;

import android.content.Intent;
import android.text.TextUtils;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.base.util.AndroidUtil;
import com.iflytek.news.business.newslist.config.NewsInfo;
import com.iflytek.news.business.protocol.ProtocolData;
import com.iflytek.news.business.protocol.ProtocolHandler;
import com.iflytek.news.ui.main.MainState;
import com.iflytek.news.ui.thumb.ThumbPreviewActivity;

import java.util.Map;

/**
 * 大图浏览协议处理器
 */
public final class EnterThumbProtocolHandler extends ProtocolHandler {

    private static final String LOG_TAG = "Protocol_EnterThumbHandler";

    public EnterThumbProtocolHandler(ProtocolData data) {
        super(data);
    }

    @Override
    protected final boolean handleOutside(String entry, String location, Map<String, String> params) {
        return false;
    }

    @Override
    protected final String getLogTag() {
        return LOG_TAG;
    }

    @Override
    protected final boolean handleInside(String entry, String location, Map<String, String> params) {

        boolean flag;


        String index = params.get("index");

        if (!TextUtils.isEmpty(index)) {

            // The list comes from shared state, not from the request, so the result depends on
            // what MainState holds at call time. A null list ends handling with false.
            NewsInfo newsInfo = MainState.getCachedList();
            if (newsInfo == null) {
                NewsLog.info(LOG_TAG, "handleInSideImpl newsInfo is empty");
                flag = false;
            } else {
                Intent intent = new Intent(getContext(), ThumbPreviewActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("EXTRA_NEWS_INFO", newsInfo);
                try {
                    // Integer.valueOf parses decimal text such as "3". Text like "3a", or a value
                    // beyond int range, throws, and the method returns at once without starting
                    // anything.
                    intent.putExtra("EXTRA_INDEX", Integer.valueOf(index));
                } catch (NumberFormatException e) {
                    NewsLog.info(LOG_TAG, "handleInSideImpl index is not legal");
                    return false;
                }
                intent.putExtra("EXTRA_SCENE", 2);
                AndroidUtil.startActivitySafely(getContext(), intent);
                flag = true;
            }

        } else {
            NewsLog.info(LOG_TAG, "handleInSideImpl params is not legal");
            flag = false;
        }

        return flag;
    }
}
