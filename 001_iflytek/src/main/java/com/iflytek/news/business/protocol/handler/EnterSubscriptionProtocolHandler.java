/*
 * Opens the article list of one subscription source for in-app protocol entries. handleInside
 * needs both "subId" and "subName" and URL-decodes the name for the detail web page. It wraps both
 * in a SubscribeItem and starts SubscribeNewsActivity. handleOutside always declines.
 */
package com.iflytek.news.business.protocol.handler;

import android.content.Intent;
import android.text.TextUtils;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.base.util.AndroidUtil;
import com.iflytek.news.business.subscribe.model.SubscribeItem;
import com.iflytek.news.business.protocol.ProtocolData;
import com.iflytek.news.business.protocol.ProtocolHandler;
import com.iflytek.news.ui.subscribes.SubscribeNewsActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;

/**
 * 订阅协议处理器
 */
public final class EnterSubscriptionProtocolHandler extends ProtocolHandler {

    private static final String LOG_TAG = "Protocol_EnterSubscriptionHandler";

    public EnterSubscriptionProtocolHandler(ProtocolData data) {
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

        String subId = params.get("subId");
        String subName = params.get("subName");

        // Both values must be non-empty; otherwise only a log line is written and false is
        // returned.
        if (!TextUtils.isEmpty(subId) && !TextUtils.isEmpty(subName)) {

            // Only requests from the detail web page are decoded. For example, a name sent as
            // "Tech%20News" becomes "Tech News", while other entries pass the name through
            // unchanged.
            if (entry.equals("detailweb") && location.equals("newssubscription")) {
                // A decoding failure is logged, and the launch still goes ahead with the name as
                // received.
                try {
                    subName = URLDecoder.decode(subName, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    NewsLog.error(LOG_TAG, "", e);
                } catch (IllegalArgumentException e) {
                    // A malformed escape sequence keeps the undecoded name.
                    NewsLog.error(LOG_TAG, "", e);
                }
            }


            SubscribeItem item = new SubscribeItem();
            item.setId(subId);
            item.setName(subName);
            Intent intent = new Intent(getContext(), SubscribeNewsActivity.class);
            // NEW_TASK is needed because the intent starts from the application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("EXTRA_SUBSCRIBE_ITEM", item);
            AndroidUtil.startActivitySafely(getContext(), intent);
            flag = true;
        } else {
            NewsLog.info(LOG_TAG, "handleInSideImpl but subId or subName is empty");
            flag = false;
        }
        return flag;
    }
}
