package com.iflytek.common.net.callback;

import com.iflytek.common.net.base.HttpRequest;

/**
 * Hears the stages of an HttpRequest. Called on the request's background thread.
 */
public interface HttpCallback {

    void onResponseStart();

    void onResult(byte[] bytes, HttpRequest request);

    void onError(int errorCode, String errorDesc, HttpRequest request);

    void onRequestEnd();
}
