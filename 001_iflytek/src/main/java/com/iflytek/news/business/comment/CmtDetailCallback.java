/*
 * Listener for the comment-detail request that turns its outcome into one EventCmtDetail on the
 * COMMENT bus. A response is mapped through CommentMapper, stored on the controller as
 * commentDetail and attached to the event. A null response or a transport error posts an event
 * carrying only a code and a description, and leaves commentDetail unchanged.
 */
package com.iflytek.news.business.comment;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.comment.event.EventCmtDetail;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.business.event.request.ValueListener;
import com.iflytek.news.business.proto.TopicResponse;

final class CmtDetailCallback implements ValueListener {
    final CmtDetailController controller;

    private CmtDetailCallback(CmtDetailController cmtDetailController) {
        controller = cmtDetailController;
    }

    @Override
    public final void onValue(long reqId, Object responseObj) {
        TopicResponse cmtListProto = (TopicResponse) responseObj;
        NewsLog.debug("CmtDetailController", "onCmtDetailResponse requestId = " + reqId);

        // A null response is reported with the fixed code 800002, so subscribers still get an
        // event.
        if (cmtListProto == null) {
            EventCmtDetail eventNewsCmtDetail = new EventCmtDetail("800002", "failed no response");
            EventBuses.getBus(BusChannel.COMMENT).post(eventNewsCmtDetail);
        } else {
            // The event takes the server header's code even when that code signals failure, and
            // commentDetail is replaced whatever the code is.
            EventCmtDetail eventNewsCmtDetail = new EventCmtDetail(cmtListProto.getHeader().getRetCode(), cmtListProto.getHeader().getRetDesc());
            controller.commentDetail = CommentMapper.toComment(cmtListProto.getDetail());
            eventNewsCmtDetail.setDetail(controller.commentDetail);
            EventBuses.getBus(BusChannel.COMMENT).post(eventNewsCmtDetail);
        }
    }

    @Override
    public final void onValue(long reqId, int error) {
        NewsLog.debug("CmtDetailController", "onCmtDetailResponse errorCode = " + error);
        // The numeric error becomes the event's code string; for example, error 404 is posted as
        // "404".
        EventCmtDetail eventNewsCmtDetail = new EventCmtDetail(String.valueOf(error), "on error");
        EventBuses.getBus(BusChannel.COMMENT).post(eventNewsCmtDetail);
    }

    /**
     * The byte argument is ignored; it only separates this constructor from the private one.
     */
    CmtDetailCallback(CmtDetailController cmtDetailController, byte b) {
        this(cmtDetailController);
    }
}
