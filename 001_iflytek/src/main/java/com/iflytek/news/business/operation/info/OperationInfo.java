/*
 * Carries a server operation's status code, description and success flag, with success false until
 * it is set. AnonLoginInfo extends this class, and FeedbackAdapter reads isSuccessful and
 * getStatusCode. The description has no getter and appears only in toString.
 */
package com.iflytek.news.business.operation.info;

/**
 * 操作信息基类
 *
 */
public class OperationInfo {
    private String statusCode;
    private String desc;
    private boolean successful;

    public final String getStatusCode() {
        return statusCode;
    }

    public final void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public final boolean isSuccessful() {
        return successful;
    }

    public final void setSuccessful(boolean successful) {
        this.successful = successful;
    }

    public final void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public String toString() {
        return "OperationInfo{"
                + "mStatusCode='"
                + statusCode
                + '\''
                + ", mDesc='"
                + desc
                + '\''
                + ", mSuccessful="
                + successful
                + '}';
    }
}
