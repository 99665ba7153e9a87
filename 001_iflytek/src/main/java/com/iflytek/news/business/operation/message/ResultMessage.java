/*
 * Event carrying a result code and message, posted by FeedbackAdapter on the FEEDBACK bus.
 */
package com.iflytek.news.business.operation.message;

import com.iflytek.news.business.event.EventBaseParam;

/**
 * 结果通知
 *
 */
public final class ResultMessage extends EventBaseParam {

    public ResultMessage(String code, String msg) {
        super(code, msg);
    }
}
