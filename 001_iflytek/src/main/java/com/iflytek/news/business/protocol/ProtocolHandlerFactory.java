/*
 * Entry point for incoming protocol strings. It parses the string into ProtocolData and picks one
 * handler from the authority, or from the location when the authority is "view". It returns that
 * handler's handle result. An unknown authority or location produces no handler and a false
 * result.
 */
package com.iflytek.news.business.protocol;

import android.text.TextUtils;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.protocol.handler.BroadcastProtocolHandler;
import com.iflytek.news.business.protocol.handler.EnterDetailProtocolHandler;
import com.iflytek.news.business.protocol.handler.EnterHomeProtocolHandler;
import com.iflytek.news.business.protocol.handler.EnterSubscriptionProtocolHandler;
import com.iflytek.news.business.protocol.handler.EnterThumbProtocolHandler;

/**
 * 对外交互工厂
 */
public final class ProtocolHandlerFactory {

    /**
     * 对于具体的新闻对外跳转路径进行处理
     *
     * @return 处理是否成功
     */
    public static boolean handle(String originUrl) {
        boolean result = false;

        if (TextUtils.isEmpty(originUrl)) {
            NewsLog.info("PortocolHandlerFactory", "handle but protocol is empty");
            return false;
        }

        // Validation happens here so that an incomplete string is rejected before any handler is
        // built. handle() checks it again.
        ProtocolData data = new ProtocolData(originUrl);
        if (!data.isValid()) {
            NewsLog.info("PortocolHandlerFactory", "handle protocol data not legal");
            return false;
        }

        ProtocolHandler h;

        // 下面是根据动作和位置进行区分
        String action = data.getAuthority();
        // For "openhome", "opendetail" and "broadcast", location is not looked at here; the chosen
        // handler reads it.
        if ("openhome".equals(action)) { // 打开首页
            h = new EnterHomeProtocolHandler(data);
        } else if ("opendetail".equals(action)) { // 打开详情
            h = new EnterDetailProtocolHandler(data);
        } else if ("broadcast".equals(action)) { // 播报
            h = new BroadcastProtocolHandler(data);
        } else if ("view".equals(action)) {
            String location = data.getLocation();
            if (TextUtils.isEmpty(location)) {
                h = null;
            } else if (location.equals("newslist") || location.equals("newschannel")) {
                h = new EnterHomeProtocolHandler(data);
            } else if (location.equals("newsdetail")) {
                h = new EnterDetailProtocolHandler(data);
            } else if (location.equals("newsthumb")) {
                h = new EnterThumbProtocolHandler(data);
            } else if (location.equals("newssubscription")) {
                h = new EnterSubscriptionProtocolHandler(data);
            } else {
                h = null;
            }
        } else {
            h = null;
        }

        // With no handler, result keeps its initial false.
        if (h == null) {
            NewsLog.info("PortocolHandlerFactory", "handle but can not find handler");
        } else {
            result = h.handle();
        }

        return result;
    }


}
