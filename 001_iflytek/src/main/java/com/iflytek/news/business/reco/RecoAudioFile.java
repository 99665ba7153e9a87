/*
 * Records one recognition session's audio into a WAV file under the app cache directory and
 * measures how long recording ran. Calls go open, then write any number of times, then stop, and
 * delete removes the file afterwards. Every method locks the instance, so writes and stop or
 * delete calls from different threads never interleave.
 */
package com.iflytek.news.business.reco;

import android.content.Context;
import android.text.TextUtils;

import com.iflytek.common.file.AppFileUtils;
import com.iflytek.common.log.NewsLog;
import com.iflytek.vad.WavWriter;

import java.io.File;

public final class RecoAudioFile {

    private Context context;

    private String filePath;

    private long startTime;

    private long endTime;

    private WavWriter recorder;

    /**
     * The file name carries the construction time in milliseconds, as audio_<millis>.wav. With no
     * cache directory, or if building the path throws, filePath stays null and open refuses.
     */
    public RecoAudioFile(Context context) {
        this.context = context;
        try {
            File baseDir = AppFileUtils.getCacheDir(this.context);

            if (baseDir != null) {
                // 拼接完整文件路径
                filePath =
                    new StringBuilder(baseDir.getAbsolutePath()).append(File.separator).append("audio").append("_")
                                                                .append(System.currentTimeMillis()).append(".wav")
                                                                .toString();
            }

            startTime = 0;
            endTime = 0;
        } catch (Exception e) {
            NewsLog.error("SPEECH_RecoAudioFile", "", e);
        }
    }

    public synchronized boolean open() {
        if (TextUtils.isEmpty(filePath)) {
            NewsLog.info("SPEECH_RecoAudioFile", "open but file path is empty");
            return false;
        }

        // The header is written before any audio, so later appends follow it.
        recorder = new WavWriter(filePath, 16000);
        recorder.writeHeader();

        startTime = System.currentTimeMillis();

        return true;
    }

    public synchronized void stop() {
        if (recorder != null) {
            recorder.refreshHeader();
        }
        // endTime is stamped even when open never succeeded.
        endTime = System.currentTimeMillis();
    }

    public synchronized void write(byte[] buffer) {
        try {
            // Before open or after delete there is no writer, so the bytes are dropped; write
            // failures are logged, not thrown.
            if (recorder != null) {
                recorder.appendData(buffer);
            }
        } catch (Exception e) {
            NewsLog.error("SPEECH_RecoAudioFile", "", e);
        }
    }

    public synchronized void delete() {
        if (TextUtils.isEmpty(filePath)) {
            NewsLog.info("SPEECH_RecoAudioFile", "delete but file path is empty");
            return;
        }

        // 先删除
        AppFileUtils.deletePath(filePath);

        // 再清零
        recorder = null;

        startTime = 0;
        endTime = 0;
    }

    public synchronized long getDuration() {
        // Milliseconds between open and stop, e.g. 1000 to 4500 gives 3500; it is 0 after delete.
        return (endTime - startTime);
    }

    public synchronized String getFilePath() {
        return filePath;
    }
}
