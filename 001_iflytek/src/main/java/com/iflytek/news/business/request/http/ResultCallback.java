/*
 * Receives either the parsed result or an int error code for one request.
 */
package com.iflytek.news.business.request.http;

public interface ResultCallback<T> {

    public void onSuccess(T result);

    public void onError(int errorCode);
}
