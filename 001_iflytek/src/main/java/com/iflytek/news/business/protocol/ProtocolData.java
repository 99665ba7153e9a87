package com.iflytek.news.business.protocol;

import android.net.Uri;
import android.text.TextUtils;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.base.util.IflyHelper;

import java.io.Serializable;
import java.util.Map;

/**
 * 外部协议数据
 */
public final class ProtocolData implements Serializable {

    private String scheme;
    private String authority;
    private String entry;
    private String location;
    private Map<String, String> params;

    public ProtocolData() {
    }

    /**
     * A null or empty string leaves every field null, so isValid returns false.
     */
    public ProtocolData(String dubaoUrl) {
        if (!TextUtils.isEmpty(dubaoUrl)) {

            Uri uri = Uri.parse(dubaoUrl);
            try {
                this.scheme = uri.getScheme();
                this.authority = uri.getAuthority();
            } catch (Exception e) {
                NewsLog.debug("ProtocolData", "parse dubao authority failed", e);
            }

            // getQuery may return null when the string has no query. entry, location and params
            // are assigned only when the parsed map holds at least one pair.
            String query = uri.getQuery();
            Map<String, String> map = IflyHelper.parseKeyValueMap(query, "&", "=");
            if (map != null && map.size() > 0) {
                this.location = map.get("location"); // 具体位置
                this.entry = map.get("entry"); // 入口
                this.params = map;
            }
        }
    }

    public final String getEntry() {
        return entry;
    }

    public final String getLocation() {
        return location;
    }

    public final Map<String, String> getParams() {
        return params;
    }

    public final String getAuthority() {
        return authority;
    }

    public final boolean isValid() {
        return !TextUtils.isEmpty(scheme) && !TextUtils.isEmpty(authority) && !TextUtils.isEmpty(entry) && !TextUtils.isEmpty(location);
    }

    @Override
    public final String toString() {
        return "ProtocolData{" +
                "mSchema='" + scheme + '\'' +
                ", mAction='" + authority + '\'' +
                ", mEntry='" + entry + '\'' +
                ", mLocation='" + location + '\'' +
                ", mParamMap=" + params +
                '}';
    }
}
