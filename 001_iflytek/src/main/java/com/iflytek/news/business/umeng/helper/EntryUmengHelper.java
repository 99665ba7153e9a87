/*
 * Reports entries into news from outside the list as "outside_entry" events and registers the
 * anonymous-login listener. init must run before any AnonLoginListener callback can fire. It
 * registers the listener under the key "EntryUmengHelper" on the login cache from RequestFactory,
 * and does nothing if that cache is null.
 */
package com.iflytek.news.business.umeng.helper;

import android.content.Context;
import android.text.TextUtils;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.request.RequestFactory;
import com.iflytek.news.business.operation.listener.LoginListener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class EntryUmengHelper {

    public static void init(Context context) {
        LoginListener loginCache = RequestFactory.getCache(context);
        if(loginCache != null)
        {
            loginCache.registerCallback("EntryUmengHelper",
                    new AnonLoginListener());
        }
    }

    static public void recordEntryShow(String docId, String action,
                                        String entry, Map<String, String> params) {
        NewsLog.debug("EntryUmengHelper", "recordEntryShow docId = " + docId + " entry = " + entry + " action = " + action);
        // entry and action are both required, while docId is optional and adds "news_id" only when
        // non-empty.
        if (!TextUtils.isEmpty(entry) && !TextUtils.isEmpty(action)) {
            HashMap<String, String> paramMap = new HashMap<String, String>();
            if (!TextUtils.isEmpty(docId)) {
                paramMap.put("news_id", docId);
            }

            paramMap.put("action", action);
            paramMap.put("entry", entry);
            // params must be non-null because size() is called on it. Caller entries are copied
            // after the fixed keys, so a caller "action" overrides the argument: action "open"
            // with params {action: "x"} sends action "x".
            if (params.size() > 0) {
                Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
                if (it != null) {
                    while (it.hasNext()) {
                        Map.Entry<String, String> ent = it.next();
                        paramMap.put(ent.getKey(), ent.getValue());
                    }
                }
            }

            DefaultUmengEventHelper.recordEventWithParams(
                    "outside_entry", paramMap);
        }
    }
}
