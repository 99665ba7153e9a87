/*
 * Receives the outcome of the channel request for LocalChannelController. Both paths reset the
 * controller's requestId to 0, so the next requestLocalChannels2 call is not rejected as running.
 * On success the response is parsed on a background executor; on failure an error ChannelListEvent
 * is posted with the numeric code as a string.
 */
package com.iflytek.news.business.channel.local;

import com.iflytek.common.thread.ExecutorUtils;
import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.proto.ArticleList;
import com.iflytek.news.business.event.request.ValueListener;

final class ChannelResponseAdapter implements ValueListener<ArticleList> {

    final LocalChannelController controller;

    ChannelResponseAdapter(LocalChannelController controller) {
        this.controller = controller;
    }

    @Override
    public final void onValue(long id, ArticleList response) {
        controller.requestId = 0;
        // The id argument is not used; parsing and the list swap happen off the callback thread in
        // ChannelParseTask.
        ExecutorUtils.execute(new ChannelParseTask(this, response));
    }

    @Override
    public final void onValue(long id, int errorCode) {
        NewsLog.debug("LocalChannelListController",
                "onErrorResponse get user channel errorCode = " + errorCode);

        controller.requestId = 0;
        LocalChannelController.postEvent(String.valueOf(errorCode), "failed");
    }
}
