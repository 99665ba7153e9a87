/*
 * Behavior-log upload request used by NewsLogController. It is built with a null body, the
 * controller sets a body before each start, and replies are parsed into a CommonHeader.
 */
package com.iflytek.news.business.newslog.request;

import android.content.Context;

import com.google.protobuf.InvalidProtocolBufferException;
import com.iflytek.news.business.proto.CommonHeader;
import com.iflytek.news.business.event.request.UidCheckedRequest;
import com.iflytek.news.business.event.request.ValueListener;

/**
 * 用户行为日志
 *
 */
public final class LogRequest extends UidCheckedRequest {
    public LogRequest(Context mContext, ValueListener<CommonHeader> listener) {
        // NewsLogController calls setRequestBody before every startRequest on this instance.
        super(mContext, null, "http://api.example/news/do", listener);
    }

    @Override
    protected String getCmd() {
        return "1006";
    }

    @Override
    protected Object parseResponse(byte[] data) throws InvalidProtocolBufferException {
        return CommonHeader.parseFrom(data);
    }
}
