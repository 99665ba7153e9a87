/*
 * Builds a protocol string in the form ProtocolData parses: scheme "dubao", the action as
 * authority, then entry, location and any extra params as query pairs.
 */
package com.iflytek.news.business.protocol;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 对外跳转协议构造器
 */
public final class ProtocolUrlBuilder {

    /**
     * 构造新闻对外跳转协议
     */
    public static String build(String action, String entry, String location, Map<String, String> params) {
        // All three parts are required, and a missing one yields null.
        if (TextUtils.isEmpty(action) || TextUtils.isEmpty(entry) || TextUtils.isEmpty(location)) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        sb.append("dubao");
        sb.append("://");

        sb.append(action);
        sb.append("?");

        sb.append("entry");
        sb.append("=");
        sb.append(entry);

        sb.append("&");
        sb.append("location");
        sb.append("=");
        sb.append(location);

        if (params != null && params.size() > 0) {
            Set<Map.Entry<String, String>> entrySet = params.entrySet();
            for (Iterator<Map.Entry<String, String>> iterator = entrySet.iterator(); iterator.hasNext(); ) {
                Map.Entry<String, String> entry1 = iterator.next();
                sb.append("&");
                sb.append(entry1.getKey());
                sb.append("=");
                sb.append(entry1.getValue());
            }
        }
        return sb.toString();
    }

}
