package com.iflytek.news.wxapi;

import com.iflytek.news.business.event.EventBaseParam;

/**
 * Posted when a WeChat authorization response arrives.
 */
public final class WxAuthResultEvent extends EventBaseParam {

    /**
     * Carries no payload: both base parameters are null.
     */
    public WxAuthResultEvent() {
        super(null, null);
    }

}
