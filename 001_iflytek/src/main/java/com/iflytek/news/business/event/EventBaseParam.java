/*
 * Carries an event's result code and its tip text, plus a request id that is set separately after
 * construction.
 */
package com.iflytek.news.business.event;

import com.iflytek.common.util.StringUtils;

public class EventBaseParam {

    /**
     * 封装事件 事件中参数基类
     */

    private String code;

    private String tip;

    public EventBaseParam(String strCode, String strTip) {
        code = strCode;
        tip = strTip;
    }

    public final String getCode() {
        return code;
    }

    /**
     * Returns the tip passed to the constructor; there is no separate error field.
     */
    public final String getErrorMessage() {
        return tip;
    }

    /**
     * Success means the code equals "000000" exactly; any other code counts as failure.
     */
    public final boolean isSuccess() {
        return StringUtils.isEqual(code, "000000");
    }

    public final long getRequestId() {
        return requestId;
    }

    public final void setRequestId(long requestId) {
        this.requestId = requestId;
    }

    @Override
    public String toString() {
        return "EventBaseParam{" +
                "code='" + code + '\'' +
                ", tip='" + tip + '\'' +
                ", requestId=" + requestId +
                '}';
    }

    private long requestId;

}
