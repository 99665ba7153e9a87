/*
 * Sends one network request per send call and passes the parsed outcome to an optional
 * ResultCallback. dispatch creates a connection for the given method, registers this object as its
 * listener, encodes the parameter through the subclass, lets buildUrl adjust the URL and starts
 * the connection. The connection later reports back through onResult or onError, and onResult
 * decodes the bytes with parseResponse. Failures at every stage reach the callback as an int error
 * code, so setCallback must run before send.
 */
package com.iflytek.news.business.request.http;

import android.content.Context;

import com.iflytek.common.net.connection.NetConnection;
import com.iflytek.common.net.factory.ConnectionFactory;
import com.iflytek.common.net.listener.ConnectionListener;
import com.iflytek.common.util.Logger;
import com.iflytek.news.NewsApp;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public abstract class BaseRequest<Param, Result> implements ConnectionListener {
    protected final Context context = NewsApp.getAppContext();
    private NetConnection connection;
    /**
     * Every report checks this for null, so with no callback set, results and errors are dropped.
     */
    private ResultCallback<Result> callback;

    protected final long send(int method, String url, Param param) {
        return dispatch(method, url, param);
    }

    protected String buildUrl(String requestUrl) {
        return requestUrl;
    }

    /**
     * Returns the value of connection.start(), or -1 when encoding, URL building or starting
     * throws; that case also reports 801701 to the callback synchronously.
     */
    private long dispatch(int method, String requestUrl, Param param) {
        if (Logger.isEnabled()) {
            Logger.debug(getLogTag(), "url = '" + requestUrl + "' custom param = " + param);
        }

        // The field keeps only the latest connection; each call replaces it.
        connection = ConnectionFactory.create(method);
        connection.setListener(this);
        long result;
        try {
            // Encoding runs before buildUrl, so an encoding failure skips URL building and the
            // connection is never started.
            byte[] bytes = encodeRequest(param);
            String finalUrl = buildUrl(requestUrl);
            if (Logger.isEnabled()) {
                Logger.debug(getLogTag(), "final url = " + finalUrl);
            }

            connection.setRequest(finalUrl, bytes);
            result = connection.start();
        } catch (Exception e) {
            if (Logger.isEnabled()) {
                Logger.error(getLogTag(), "", e);
            }

            if (callback != null) {
                callback.onError(801701);
            }

            result = -1;
        }

        return result;
    }

    protected abstract byte[] encodeRequest(Param param) throws UnsupportedEncodingException;

    protected abstract Result parseResponse(byte[] bytes) throws InvalidKeyException, NoSuchAlgorithmException,
            NoSuchProviderException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;

    protected abstract String getLogTag();

    public final void setCallback(ResultCallback<Result> callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(int errorType, String errorMessage, NetConnection connection) {
        if (Logger.isEnabled()) {
            Logger.debug(getLogTag(), "onError() errorCode = " + errorType + ", errorDetail = " + errorMessage);
        }

        if (callback != null) {
            callback.onError(errorType);
        }
    }

    @Override
    public final void onStart() {}

    @Override
    public final void onFinish() {}

    /**
     * An empty or null body and a null parse result both report 801706, and an exception while
     * parsing reports 801710; with no callback the bytes are not parsed at all.
     */
    @Override
    public final void onResult(byte[] bytes, NetConnection connection) {
        if (callback != null) {
            if (bytes != null && bytes.length > 0) {
                try {
                    Result result = parseResponse(bytes);
                    if (result == null) {
                        callback.onError(801706);
                    } else {
                        callback.onSuccess(result);
                    }
                } catch (Exception e) {
                    if (Logger.isEnabled()) {
                        Logger.error(getLogTag(), "", e);
                    }

                    callback.onError(801710);
                }
            } else {
                callback.onError(801706);
            }
        }
    }
}
