/*
 * Package-private subtype of NewsListRequest that adds nothing and passes the context, channel
 * request and listener to the parent constructor.
 */
package com.iflytek.news.business.broadcast.cache;

import android.content.Context;

import com.iflytek.news.business.event.request.ValueListener;
import com.iflytek.news.business.proto.ChannelRequest;
import com.iflytek.news.business.proto.NewsList;
import com.iflytek.news.business.newslist.request.NewsListRequest;

final class ShortNewsListRequest extends NewsListRequest {
    public ShortNewsListRequest(Context context, ChannelRequest request, ValueListener<NewsList> listener) {
        super(context, request, listener);
    }

}
