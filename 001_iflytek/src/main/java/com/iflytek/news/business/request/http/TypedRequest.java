/*
 * Splits BaseRequest's encoding and parsing into overridable steps. A parameter passes through
 * preprocessParam, finalizeParam, toBytes and transformRequest in that order, and response bytes
 * pass through transformResponse and then decodeResponse. Subclasses must supply only toBytes and
 * decodeResponse; the other hooks return their input unchanged.
 */
package com.iflytek.news.business.request.http;

import com.iflytek.common.util.Logger;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public abstract class TypedRequest<Param, Result> extends BaseRequest<Param, Result> {
    /**
     * Both intermediate parameters are logged when logging is on; an exception from any step
     * reaches dispatch, which reports 801701.
     */
    @Override
    protected final byte[] encodeRequest(Param param) throws UnsupportedEncodingException {
        param = preprocessParam(param);
        if (Logger.isEnabled()) {
            Logger.debug(getLogTag(), "request param = " + param);
        }

        param = finalizeParam(param);
        if (Logger.isEnabled()) {
            Logger.debug(getLogTag(), "final param = " + param);
        }

        byte[] bytes = toBytes(param);
        return transformRequest(bytes);
    }

    protected Param preprocessParam(Param param) throws UnsupportedEncodingException {
        return param;
    }

    protected Param finalizeParam(Param param) {
        return param;
    }

    protected byte[] transformRequest(byte[] bytes) {
        return bytes;
    }

    /**
     * The checked crypto exceptions declared here reach onResult, which reports them as 801710.
     */
    protected byte[] transformResponse(byte[] bytes) throws InvalidKeyException, NoSuchAlgorithmException,
            NoSuchProviderException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        return bytes;
    }

    @Override
    protected final Result parseResponse(byte[] bytes) throws InvalidKeyException, NoSuchAlgorithmException,
            NoSuchProviderException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        bytes = transformResponse(bytes);
        return decodeResponse(bytes);
    }

    protected abstract byte[] toBytes(Param param);

    protected abstract Result decodeResponse(byte[] bytes);
}
