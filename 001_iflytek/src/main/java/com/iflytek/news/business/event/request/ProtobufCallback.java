/*
 * Holds a ProtobufRequest and its Context as an HttpRequestListener; ProtobufRequest creates one
 * in its constructor and stores it as its responseCallback.
 */
package com.iflytek.news.business.event.request;

import android.content.Context;

import com.iflytek.common.net.base.HttpRequestListener;

final class ProtobufCallback implements HttpRequestListener {
    final ProtobufRequest request;
    final Context context;

    ProtobufCallback(ProtobufRequest request, Context context) {
        this.request = request;
        this.context = context;
    }
}
