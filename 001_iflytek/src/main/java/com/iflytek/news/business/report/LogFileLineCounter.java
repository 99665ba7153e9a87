/*
 * Appends log lines to a file and keeps a running count of its lines, loading the starting count
 * from the file on first use. Every update to the count happens under one lock.
 */
package com.iflytek.news.business.report;

import com.iflytek.common.file.FileManager;
import com.iflytek.common.log.NewsLog;

final class LogFileLineCounter {

    private Object lock = new Object();

    /**
     * 保存日志的文件路径
     */
    private String filePath = null;
    private int lineCount = 0;

    public LogFileLineCounter(String filePath) {
        this.filePath = filePath;
    }

    /**
     * return 返回当前日志数量
     */
    public int appendLine(String data) {
        // Null or one-character input is skipped, and the current count is returned unchanged,
        // which is 0 before first use.
        int opCount = lineCount;

        do {
            if (data == null || data.length() <= 1) {
                break;
            }

            synchronized (lock) {
                if (lineCount == 0) {
                    //第一次向本地写log日志，需要先统计文件中数量
                    lineCount = FileManager.countLines(filePath);
                }

                String newData = data + "\n";
                boolean ret = FileManager.appendLine(filePath, newData);
                // The count is computed even if the append fails but added only on success, so a
                // failed write leaves the total unchanged.
                int count = countLines(data);
                if (ret) {
                    lineCount += count;
                }

                NewsLog.debug("LogFile", "appendLine:" + data + " mFileLine=" + lineCount);
            }

            opCount = lineCount;

        } while (false);

        return opCount;
    }

    /**
     * Counts one line for non-empty text plus each newline after the first character. For example,
     * "a\nb" gives 2, "\nb" gives 1 and an empty string gives 0.
     */
    private static int countLines(String data) {
        int count = 0;
        if (data != null) {
            char chars[] = data.toCharArray();
            if (data.length() > 0) {
                count = 1;
            }
            for (int i = 1; i < data.length(); i++) {
                if (chars[i] == '\n') {
                    count++;
                }
            }
        }
        return count;
    }
}
