/*
 * Sends user feedback through the inherited BaseRequest call and reports every outcome as one
 * ResultMessage posted to the FEEDBACK event bus. Code 000000 means success. 100001 marks empty
 * feedback text that was never sent, and 800002 marks an empty or unparsable reply. Other failures
 * carry the server status code, or the transport error code as text.
 */
package com.iflytek.news.business.operation.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.business.request.BaseRequest;
import com.iflytek.news.business.request.RequestCallback;
import com.iflytek.news.business.operation.info.OperationInfo;
import com.iflytek.news.business.operation.listener.FeedbackListener;
import com.iflytek.news.business.operation.message.ResultMessage;

/**
 * 用户反馈适配器
 *
 */
public final class FeedbackAdapter extends BaseRequest implements RequestCallback,
        FeedbackListener {
    public FeedbackAdapter(Context context) {
        super(context);
    }

    @Override
    public final void onFeedback(final String feedText, final String contact) {
        NewsLog.debug(getLogTag(), "feedBack feedText = " + feedText + " contact = "
                + contact);
        // Empty text is rejected before any request, so sendFeedback is only reached with
        // non-empty text.
        if (TextUtils.isEmpty(feedText)) {
            NewsLog.info(getLogTag(), "feedText is empty");
            ResultMessage msg = new ResultMessage("100001", "feedback text is empty");
            EventBuses.getBus(BusChannel.FEEDBACK).post(msg);
            return;
        }

        // This adapter goes along as the request callback together with the text and contact.
        sendFeedback(feedText, contact, this);
    }

    @Override
    protected final String getLogTag() {
        return "FeedbackAdapter";
    }

    @Override
    public final void onResult(String result, long id, int type) {
        NewsLog.debug(getLogTag(), "onResult result = " + result + " id = " + id
                + " type = " + type);
        if (TextUtils.isEmpty(result)) {
            ResultMessage msg = new ResultMessage("800002", "feedback result is empty");
            EventBuses.getBus(BusChannel.FEEDBACK).post(msg);
            return;
        }

        // A null parse result is reported with the same 800002 code as an empty reply, so
        // listeners cannot tell the two apart.
        OperationInfo operationInfo = parseResult(result);
        if (operationInfo == null) {
            ResultMessage msg = new ResultMessage("800002", "feedback result is empty");
            EventBuses.getBus(BusChannel.FEEDBACK).post(msg);
        } else {
            if (operationInfo.isSuccessful()) {
                ResultMessage msg = new ResultMessage("000000", "success");
                EventBuses.getBus(BusChannel.FEEDBACK).post(msg);
            } else {
                // The server's own status code is passed through with a fixed message.
                ResultMessage msg = new ResultMessage(operationInfo.getStatusCode(),
                        "feed back error");
                EventBuses.getBus(BusChannel.FEEDBACK).post(msg);
            }
        }

    }

    @Override
    public final void notifyError(int errorCode, long id, int type) {
        NewsLog.debug(getLogTag(), "onError errorCode = " + errorCode + " id = " + id
                + " type =" + type);
        // The numeric error code is sent as its decimal string, so -1 becomes the text -1.
        ResultMessage msg = new ResultMessage(String.valueOf(errorCode),
                "feed back error");
        EventBuses.getBus(BusChannel.FEEDBACK).post(msg);
    }

}
