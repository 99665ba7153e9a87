/*
 * News-detail request used by NewsDetailRequestManager. It sends a ChannelRequest under command
 * 1009 and parses the reply into an ItemList, which the manager casts back when the value arrives.
 */
package com.iflytek.news.business.newsdetail;

import android.content.Context;

import com.google.protobuf.InvalidProtocolBufferException;
import com.iflytek.news.business.proto.ChannelRequest;
import com.iflytek.news.business.proto.ItemList;
import com.iflytek.news.business.event.request.UidCheckedRequest;
import com.iflytek.news.business.event.request.ValueListener;

/**
 * 资讯详情请求
 */
public final class RelativeListRequest extends UidCheckedRequest {

    public RelativeListRequest(Context context, ChannelRequest reqItem, ValueListener listener) {
        super(context, reqItem, "http://api.example/news/do", listener);
    }

    @Override
    protected String getCmd() {
        return "1009";
    }

    @Override
    protected Object parseResponse(byte[] data) throws InvalidProtocolBufferException {
        // Invalid bytes throw InvalidProtocolBufferException rather than returning null.
        return ItemList.parseFrom(data);
    }
}
