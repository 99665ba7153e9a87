/*
 * Opens a news detail page for protocol requests from outside entries. handleOutside needs a
 * docId. It records an entry-show statistic with the optional "imever" and "imedf" values, then
 * fires the ENTER_DETAIL action with the id. handleInside always declines, so in-app entries
 * return false.
 */
package com.iflytek.news.business.protocol.handler;

import android.content.Intent;
import android.text.TextUtils;

import com.iflytek.news.base.util.AndroidUtil;
import com.iflytek.news.business.protocol.ProtocolData;
import com.iflytek.news.business.protocol.ProtocolHandler;
import com.iflytek.news.business.umeng.helper.EntryUmengHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 打开详情协议处理器
 */
public final class EnterDetailProtocolHandler extends ProtocolHandler {

    public EnterDetailProtocolHandler(ProtocolData data) {
        super(data);
    }

    @Override
    protected final boolean handleInside(String entry, String location, Map<String, String> params) {
        return false;
    }

    @Override
    protected final boolean handleOutside(String entry, String location, Map<String, String> params) {

        boolean result = false;
        // An empty or missing docId skips both logging and launch, leaving the result false.
        String docId = params.get("docId");
        if (!TextUtils.isEmpty(docId)) {

            // Only keys that are present are copied, so the statistic map may be empty.
            Map<String, String> infoMap = new HashMap<String, String>();
            if (params.containsKey("imever")) {
                infoMap.put("imever", params.get("imever"));
            }

            if (params.containsKey("imedf")) {
                infoMap.put("imedf", params.get("imedf"));
            }

            EntryUmengHelper.recordEntryShow(docId, "opendetail", entry, infoMap);

            Intent intent = new Intent("com.iflytek.news.ENTER_DETAIL");
            // NEW_TASK is needed because getContext returns the application context rather than an
            // activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            intent.putExtra("news_id", docId);
            AndroidUtil.startActivitySafely(getContext(), intent);
            result = true;
        }

        return result;
    }

    @Override
    protected final String getLogTag() {
        return "Protocol_EnterNewsDetailHandler";
    }

}
