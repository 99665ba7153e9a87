/*
 * Optionally records audio to WAV files under external storage, active only when logging is
 * enabled and dumpEnabled is true. startDump opens a new timestamped WavWriter and writes its
 * header, writeDump appends audio to it, and stopDump patches the header and drops the writer.
 * Every entry point is synchronized on the class, so calls from different threads run one at a
 * time.
 */
package com.iflytek.vad;

import android.os.Environment;

import com.iflytek.common.file.AppFileUtils;
import com.iflytek.common.log.NewsLog;

public final class VadDump {

    private static final String dumpDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/vadaudio/";

    private static boolean dumpEnabled = false;
    private static WavWriter currentWriter;

    private static boolean isDumpEnabled() {
        return NewsLog.isEnabled() && dumpEnabled;
    }

    public static synchronized boolean startDump(int sampleRate) {
        if (isDumpEnabled()) {
            // The file name is "VadSent" plus the current millisecond time, with no extension.
            currentWriter = new WavWriter(dumpDir + "VadSent" + System.currentTimeMillis(), sampleRate);
            currentWriter.writeHeader();
        }

        // Returns true whether or not a dump was started.
        return true;
    }

    public static synchronized void stopDump() {
        if (isDumpEnabled() && currentWriter != null) {
            currentWriter.refreshHeader();
            currentWriter = null;
        }
    }

    /**
     * Any exception from appending is swallowed, including the NullPointerException thrown when no
     * writer is open.
     */
    public static synchronized void writeDump(byte[] audio) {
        if (isDumpEnabled()) {
            try {
                currentWriter.appendData(audio);
            } catch (Exception e) {
                System.out.print("");
            }
        }
    }

    /**
     * Deletes the dump directory regardless of whether dumping is enabled.
     */
    public static synchronized void clearDumps() {
        AppFileUtils.deletePath(dumpDir);
    }
}
