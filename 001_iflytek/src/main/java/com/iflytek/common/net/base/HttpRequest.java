package com.iflytek.common.net.base;

import com.iflytek.common.net.callback.HttpCallback;

/**
 * One HTTP exchange: sends a body to a url and reports the reply to its callback.
 */
public interface HttpRequest {

    long getRequestId();

    int getType();

    void setCallback(HttpCallback callback);

    void send(String url, byte[] body);
}
