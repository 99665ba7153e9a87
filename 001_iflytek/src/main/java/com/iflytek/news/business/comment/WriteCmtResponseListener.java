/*
 * Handles the response of a write-comment request. It posts an EventWriteNewsCmt built from the
 * response header, converts the returned entry into a NewsCommentInfo, and puts that comment first
 * in the controller's comments list under its lock. When the draft recorded audio, the draft's
 * local audio path and length replace the server's voice length. The new comment therefore keeps a
 * reference to the recorded file, which CacheCleanTask later deletes along with the other cached
 * voice files.
 */
package com.iflytek.news.business.comment;

import android.text.TextUtils;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.comment.event.EventWriteNewsCmt;
import com.iflytek.news.business.comment.model.NewsCommentInfo;
import com.iflytek.news.business.comment.model.WriteCommentData;
import com.iflytek.news.business.event.request.ValueListener;
import com.iflytek.news.business.proto.CmtCountProto;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;

/**
 * 评论写入回调
 */
final class WriteCmtResponseListener implements ValueListener {

    final NewsCommentController controller;

    /**
     * Data of the comment being written. If it is null, no local audio details are copied.
     */
    private WriteCommentData draft;

    @Override
    public final void onValue(long requestId, Object t) {
        final CmtCountProto response = (CmtCountProto) t;
        NewsLog.debug("NewsCmtController", "onWriteCommentResponse requestId = " + requestId);

        // A null response posts a failure event with a fixed code and leaves the list unchanged.
        if (response == null) {
            EventWriteNewsCmt event = new EventWriteNewsCmt("800002",
                    "failed no response", controller.docId);
            EventBuses.getBus(BusChannel.COMMENT).post(event);
            return;
        }

        EventWriteNewsCmt event = new EventWriteNewsCmt(response.getHeader().getRetCode(),
                response.getHeader().getRetDesc(), controller.docId);

        NewsCommentInfo cmt = CmtItemConverter.convert(response.getFooter());
        // Only a non-empty audio path counts, so a text-only draft with an empty path keeps the
        // server's voice fields.
        if (this.draft != null && !TextUtils.isEmpty(this.draft.getWriteAudioPath())) {
            cmt.setVoicePath(this.draft.getWriteAudioPath());
            cmt.setVoiceLength(this.draft.getWriteAudioLength());
        }
        synchronized (controller.lock) {
            if (cmt != null) {
                // The new comment goes to the front of the latest comments, before the entries
                // already loaded.
                controller.comments.addFirst(cmt);
            }
        }

        EventBuses.getBus(BusChannel.COMMENT).post(event);
    }

    public WriteCmtResponseListener(NewsCommentController controller, WriteCommentData draft) {
        super();
        this.controller = controller;
        this.draft = draft;
    }

    @Override
    public final void onValue(long requestId, int errorCode) {
        // Errors only post a failure event with the code as a string; nothing is added to the
        // list.
        NewsLog.debug("NewsCmtController", "onWriteCommentResponse errorCode = " + errorCode);

        EventWriteNewsCmt event = new EventWriteNewsCmt(String.valueOf(errorCode),
                "on error", controller.docId);
        EventBuses.getBus(BusChannel.COMMENT).post(event);
    }
}
