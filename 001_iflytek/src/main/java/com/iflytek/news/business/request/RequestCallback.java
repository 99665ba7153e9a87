package com.iflytek.news.business.request;

/**
 * Hears the reply of a key/value request (BaseRequest): the reply's XML text, or an error code.
 * Called on the main thread.
 */
public interface RequestCallback {

    void onResult(String result, long id, int type);

    void notifyError(int errorCode, long id, int type);
}
