/*
 * A ProtobufRequest that refuses to start while UidCache has no uid, posting error 300004 with id
 * -1 and returning -1 instead. ErrorMessages maps 300004 to a "failed to get data, try again
 * later" text.
 */
package com.iflytek.news.business.event.request;

import android.content.Context;
import android.text.TextUtils;

import com.iflytek.common.util.Logger;
import com.iflytek.news.base.util.UidCache;
import com.iflytek.news.business.proto.ChannelRequest;

public abstract class UidCheckedRequest<T> extends ProtobufRequest<T> {
    public UidCheckedRequest(Context context, ChannelRequest channelRequest, String url, ValueListener listener) {
        super(context, channelRequest, url, listener);
    }

    @Override
    public final long startRequest() {
        Logger.debug(this.logTag, "sendRequest judge uid cache");
        try {
            if (TextUtils.isEmpty(UidCache.getInstance().getUid())) {
                Logger.info(this.logTag, "sendRequest but uid cache is empty");
                postError(-1L, Integer.parseInt("300004"));
                return -1;
            }
        } catch (Exception e) {
            // If reading the uid throws, the error is logged and the request is sent anyway.
            Logger.error(this.logTag, "", e);
        }
        return super.startRequest();
    }
}
