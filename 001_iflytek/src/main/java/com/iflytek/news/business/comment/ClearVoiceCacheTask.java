/*
 * Runnable that deletes the locally cached voice file of each reply in a CmtDetailController's
 * reply list that has a voice path. A null or empty list ends the task at once, and the list
 * entries themselves are left in place.
 */
package com.iflytek.news.business.comment;

import android.text.TextUtils;

import com.iflytek.common.file.AppFileUtils;
import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.comment.model.CommentReplyInfo;

import java.util.Iterator;

final class ClearVoiceCacheTask implements Runnable {
    final CmtDetailController controller;

    ClearVoiceCacheTask(CmtDetailController cmtDetailController) {
        controller = cmtDetailController;
    }

    @Override
    public final void run() {
        // Holding listLock for the whole walk stops reply callbacks, which append or prepend under
        // the same lock, from changing replyList mid-iteration.
        synchronized (controller.listLock) {
            if (controller.replyList == null || controller.replyList.size() <= 0) {
                return;
            }
            Iterator<CommentReplyInfo> iterator = controller.replyList.iterator();
            while (iterator.hasNext()) {
                CommentReplyInfo commentItem = iterator.next();
                String audioPath = commentItem.getVoicePath();
                // Replies without a local recording have an empty path and are skipped.
                if (!TextUtils.isEmpty(audioPath)) {
                    try {
                        if (NewsLog.isEnabled()) {
                            NewsLog.debug("CmtDetailController", "delete cache voice file '" + audioPath + "'");
                        }
                        AppFileUtils.deletePath(audioPath);
                    } catch (Exception e) {
                        NewsLog.error("CmtDetailController", "", e);
                    }
                }
            }
        }
    }
}
