/*
 * Template for one protocol action. handle runs shared checks on the parsed data, then passes
 * entry, location and params to one of two subclass hooks. Entries "detailweb", "newssearch" and
 * "newslist" go to handleInside, and any other entry goes to handleOutside. The hook's boolean
 * becomes the result.
 */
package com.iflytek.news.business.protocol;

import android.content.Context;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.NewsApp;

import java.util.Map;

/**
 * 对外交互协议处理器<br/>
 */
public abstract class ProtocolHandler {

    private Context context;
    private ProtocolData data;

    public ProtocolHandler(ProtocolData data) {
        this.data = data;
        // The application context is taken once at construction, and subclasses reach it through
        // getContext to start activities.
        context = NewsApp.getAppContext();
    }

    public final boolean handle() {

        if (data == null) {
            NewsLog.info(getLogTag(), "handleProtocol but data is empty");
            return false;
        }

        if (!data.isValid()) {
            NewsLog.info(getLogTag(), "handleProtocol but data not legal");
            return false;
        }

        Map<String, String> params = data.getParams();
        if (params == null || params.size() == 0) {
            NewsLog.info(getLogTag(), "handleProtocol but params is empty");
            return false;
        }

        String entry = data.getEntry();
        String location = data.getLocation();

        // Matching is exact and case-sensitive. entry cannot be null here because isValid has
        // passed.
        if (entry.equals("detailweb") || entry.equals("newssearch") || entry.equals("newslist")) {
            return handleInside(entry, location, params);
        }

        return handleOutside(entry, location, params);
    }

    protected final Context getContext() {
        return context;
    }

    /**
     * 具体触发对应功能<br/>
     *
     * @param entry    入口
     * @param location 具体位置
     * @param params   功能参数
     * @return 功能是否成功
     */
    protected abstract boolean handleOutside(String entry, String location, Map<String, String> params);

    protected abstract String getLogTag();

    protected abstract boolean handleInside(String entry, String location, Map<String, String> params);

}
