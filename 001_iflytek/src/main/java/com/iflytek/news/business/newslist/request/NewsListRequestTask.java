/*
 * Request scheduler that builds a NewsListRequest for each ChannelRequest it is given, using the
 * scheduler's own context and the supplied listener.
 */
package com.iflytek.news.business.newslist.request;

import android.content.Context;

import com.iflytek.news.business.event.request.ProtobufRequest;
import com.iflytek.news.business.event.request.RequestScheduler;
import com.iflytek.news.business.event.request.ValueListener;
import com.iflytek.news.business.proto.ChannelRequest;

public final class NewsListRequestTask extends RequestScheduler {

    public NewsListRequestTask(Context context) {
        super(context);
    }

    /**
     * Fixed tag for this scheduler, equal to the class's simple name.
     */
    @Override
    protected final String getTag() {
        return "NewsListRequestTask";
    }

    @Override
    protected final ProtobufRequest createRequest(final ChannelRequest chlrequest, final ValueListener successlistener) {
        return new NewsListRequest(getContext(), chlrequest, successlistener);
    }

}
