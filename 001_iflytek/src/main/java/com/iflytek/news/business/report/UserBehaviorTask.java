/*
 * Writes one behavior record as a line in a local log file, run through ExecutorUtils on behalf of
 * NewsLogController. The task carries the record's values and its controller, and uses that
 * controller's lock, context and logWriter. The file writer is created on first use when storage
 * allows, then reused by later tasks.
 */
package com.iflytek.news.business.report;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import com.iflytek.common.util.DateUtils;
import com.iflytek.common.log.NewsLog;

/**
 * 用户行为日志
 */
final class UserBehaviorTask implements Runnable {
    final String opCode;
    final String itemId;
    final String userAction;
    final ArticleSource position;
    final String uuid;
    final String sessionId;
    final long duration;
    final NewsLogController owner;

    /**
     * Receives the controller's irss as itemId, timeId as uuid and articleId as sessionId.
     */
    UserBehaviorTask(NewsLogController owner, String opCode, String itemId, String userAction, ArticleSource position,
                     String uuid, String sessionId, long duration) {
        this.owner = owner;
        this.opCode = opCode;
        this.itemId = itemId;
        this.userAction = userAction;
        this.position = position;
        this.uuid = uuid;
        this.sessionId = sessionId;
        this.duration = duration;
    }

    @Override
    public void run() {
        // The lock covers both creating the writer and appending to it, so two tasks can never
        // create writers or write at the same time.
        owner.lock.lock();
        try {
            // 外部存储可写时创建本地日志文件
            if (owner.logWriter == null && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) &&
                    owner.context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                // Created only when external storage is mounted and write permission is granted;
                // otherwise logWriter stays null and the next task tries again.
                String logPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/news.log";
                owner.logWriter = new LogFileLineCounter(logPath);
            }
            // Without a writer the record is dropped from the file only; the upload has already
            // started.
            if (owner.logWriter != null) {
                StringBuilder sb = new StringBuilder();
                sb.append("opcode:").append(opCode);
                sb.append("|").append("itemid:").append(itemId);
                sb.append("|").append("useraction:").append(userAction);
                // Optional parts appear only when set: recordClick with an empty article id gives
                // opcode:FB01001|itemid:X|useraction:click|userposition:FROM_NEWSLIST followed by
                // the timestamp.
                if (position != null) {
                    sb.append("|").append("userposition:").append(position.toString());
                }
                if (!TextUtils.isEmpty(uuid)) {
                    sb.append("|").append("uuid:").append(uuid);
                }
                if (!TextUtils.isEmpty(sessionId)) {
                    sb.append("|").append("sessionid:").append(sessionId);
                }
                if (duration > 0) {
                    sb.append("|").append("duration:").append(duration);
                }
                // The timestamp is the time this task runs, in yyyy-MM-dd HH:mm:ss form.
                sb.append("|").append(DateUtils.formatWithPattern("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis()));
                owner.logWriter.appendLine(sb.toString());
            }
        } catch (Exception e) {
            // Errors are logged and swallowed, and finally releases the lock so later tasks are
            // not blocked.
            NewsLog.error("NewsLogController", "", e);
        } finally {
            owner.lock.unlock();
        }
    }
}
