/*
 * Implements both callbacks as no-ops, so subclasses override only the ones they need.
 */
package com.iflytek.news.business.request.http;

public class ResultCallbackAdapter<T> implements ResultCallback<T> {

    @Override
    public void onSuccess(T result) {

    }

    @Override
    public void onError(int errorCode) {

    }
}
