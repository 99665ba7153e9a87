/*
 * Deletes the locally cached audio file of each loaded comment that has a non-empty voice path,
 * walking the controller's comments list under its lock. A failure on one file is logged and the
 * loop moves on to the next, so one bad path does not stop the rest of the cleanup.
 */
package com.iflytek.news.business.comment;

import android.text.TextUtils;

import com.iflytek.common.file.AppFileUtils;
import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.comment.model.NewsCommentInfo;

/**
 * 缓存清理任务执行体
 */
final class CacheCleanTask implements Runnable {

    final NewsCommentController controller;

    CacheCleanTask(NewsCommentController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        // Uses the same lock the response listeners hold while adding to comments, so the list
        // cannot change during this loop.
        synchronized (controller.lock) {
            // 清理评论时缓存的音频文件
            if (controller.comments != null && controller.comments.size() > 0) {
                for (NewsCommentInfo cmt : controller.comments) {
                    String voicePath = cmt.getVoicePath();
                    if (!TextUtils.isEmpty(voicePath)) {
                        try {
                            if (NewsLog.isEnabled()) {
                                NewsLog.debug("NewsCmtController",
                                        "delete cache voice file '" + voicePath + "'");
                            }
                            AppFileUtils.deletePath(voicePath);
                        } catch (Exception e) {
                            NewsLog.error("NewsCmtController", "", e);
                        }
                    }
                }
            }
        }
    }
}
