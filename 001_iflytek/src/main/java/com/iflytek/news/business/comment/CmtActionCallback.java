/*
 * Listener for comment action requests that only logs the outcome: the request id on a response,
 * or the error code on failure. It posts no event and leaves controller state untouched.
 */
package com.iflytek.news.business.comment;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.event.request.ValueListener;

final class CmtActionCallback implements ValueListener {
    final CmtDetailController controller;

    private CmtActionCallback(CmtDetailController cmtDetailController) {
        controller = cmtDetailController;
    }

    @Override
    public final void onValue(long reqId, Object responseObj) {
        NewsLog.debug("CmtDetailController", "onCommentActionResponse reuqestId = " + reqId);
    }

    @Override
    public final void onValue(long reqId, int error) {
        NewsLog.debug("CmtDetailController", "onCommentActionResponse error = " + error);
    }

    /**
     * The byte argument is ignored; it only separates this package-visible constructor from the
     * private one.
     */
    CmtActionCallback(CmtDetailController cmtDetailController, byte b) {
        this(cmtDetailController);
    }
}
