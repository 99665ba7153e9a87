/*
 * Wraps a native voice-activity-detection library behind static methods that share one native
 * handle. initialize loads the library once, creates the native instance at a 16000 sample rate
 * and, only when that succeeds, applies default parameters through setParam. checkVAD feeds PCM
 * chunks and reads a volume. fixFetchData and getVadAudioInfo copy detection output into a
 * caller-supplied VadResult, and endData signals the end of input. A handle of 0 makes checkVAD,
 * setParam, endData, reset and uninitialize return 0 or do nothing; fixFetchData and
 * getVadAudioInfo do not check it.
 */
package com.iflytek.vad;

import android.content.Context;

import com.iflytek.common.util.LibraryLoader;
import com.iflytek.common.log.NewsLog;

public class Vad2 {

    /**
     * Public, and used by initialize as the default speech timeout.
     */
    public static final int MAX_RECORD_TIME = 30000;

    private static final java.lang.String TAG = "Vad2";
    /**
     * Same value that initialize passes to JniInitialize as a literal.
     */
    private static final int VAD_DEF_SAMPLE = 16000;
    /**
     * Parameter ids handed to JniSetParam through setParam; the public setters below each pin one
     * id.
     */
    private static final int VAD_PARAM_RESPONSETIMEOUT = 0;
    private static final int VAD_PARAM_SPEECHTAIL = 1;
    private static final int VAD_PARAM_SPEECHTIMEOUT = 3;
    private static final int VAD_PARAM_VADENABLE = 4;
    private static final int VAD_PARAM_FEATUREENABLE = 5;
    private static final int VAD_PARAM_EARLYSTARTENABLE = 6;
    /**
     * Read through JniGetParam, which takes no handle, so it can be queried before initialize.
     */
    private static final int VAD_PARAM_APP_KEY = 256;

    /**
     * 0 means no native instance exists; set by initialize and cleared by uninitialize.
     */
    private static int mVadHandle = 0;
    /**
     * Set before the load is attempted, so a later call skips loading even if this attempt threw.
     */
    private static boolean mLoaded = false;

    /**
     * Synchronized so concurrent first callers load the library once per process.
     */
    private static synchronized void loadLibrary(Context context) {
        if (!mLoaded) {
            mLoaded = true;

            // A second load is attempted if the first throws; if that also throws, the exception
            // reaches the caller.
            try {
                LibraryLoader.load(context, "vadLib-v5");
            } catch (Exception exception) {
                LibraryLoader.load(context, "vadLib-v5");
            }
        }
    }

    /**
     * Must run before any handle-based call, since those are no-ops or pass 0 while the handle is
     * 0.
     */
    public static void initialize(Context context) {
        loadLibrary(context);

        try {
            mVadHandle = JniInitialize(16000);
        } catch (Exception e) {
            mVadHandle = JniInitialize(16000);
        }

        // Defaults go in only after the handle is stored, because setParam returns 0 without a
        // native call while it is 0: begin point 3000, end point 1500, speech timeout
        // MAX_RECORD_TIME, feature output off, VAD and early start on.
        if (mVadHandle != 0) {
            setBeginPointParam(3000);
            setEndPointParam(1500);
            setSpeechTimeout(MAX_RECORD_TIME);
            setFeatrueDisable();
            setVadEnable();
            setEarlyStartEnable();
        }

        if (NewsLog.isEnabled())
            NewsLog.debug(TAG, "initialize leave handle=" + mVadHandle);
    }

    /**
     * Zeroes the handle after release, so a second call skips the native release and later calls
     * become no-ops.
     */
    public static void uninitialize() {
        if (mVadHandle != 0) {
            JniUninitialize(mVadHandle);
        }

        mVadHandle = 0;
    }

    public static void reset() {
        if (mVadHandle != 0)
            JniReset(mVadHandle);
    }

    public static boolean isInitialized() {
        return mVadHandle != 0;
    }

    /**
     * Needs only the loaded library, not an initialized handle.
     */
    public static long getAppParam(Context context) {
        loadLibrary(context);

        long key = 0;
        try {
            key = JniGetParam(VAD_PARAM_APP_KEY);
        } catch (Exception exception) {
            key = JniGetParam(VAD_PARAM_APP_KEY);
        }
        return key;
    }

    /**
     * Like getAppParam, works before initialize because the native call takes no handle.
     */
    public static int checkNeonCpu(Context context) {
        loadLibrary(context);

        int ret = 0;
        try {
            ret = JniCheckNeonCpu();
        } catch (Exception exception) {
            ret = JniCheckNeonCpu();
        }
        return ret;
    }

    // 设置前静音
    public static int setBeginPointParam(int value) {
        return setParam(VAD_PARAM_RESPONSETIMEOUT, value);
    }

    // 设置后静音
    public static int setEndPointParam(int value) {
        return setParam(VAD_PARAM_SPEECHTAIL, value);
    }

    // 设置语音长度
    public static int setSpeechTimeout(int value) {
        return setParam(VAD_PARAM_SPEECHTIMEOUT, value);
    }

    public static int setFeatrueEnable() {
        return setParam(VAD_PARAM_FEATUREENABLE, 1);
    }

    public static int setFeatrueDisable() {
        return setParam(VAD_PARAM_FEATUREENABLE, 0);
    }

    // 打开VAD前端点参数
    public static int setVadEnable() {
        return setParam(VAD_PARAM_VADENABLE, 1);
    }

    // 关闭VAD前端点参数
    public static int setVadDisable() {
        return setParam(VAD_PARAM_VADENABLE, 0);
    }

    public static int setEarlyStartEnable() {
        return setParam(VAD_PARAM_EARLYSTARTENABLE, 1);
    }

    public static int setEarlyStartDisable() {
        return setParam(VAD_PARAM_EARLYSTARTENABLE, 0);
    }

    /**
     * Without a handle it returns 0 and leaves Result.volume untouched; otherwise it passes the
     * first size bytes of data and reads the volume after the append.
     */
    public static int checkVAD(byte[] data, int size, VadResult Result) {
        int status = 0;
        if (mVadHandle == 0)
            return status;

        status = JniAppendData(mVadHandle, data, size);
        Result.volume = JniCalcVolum();
        return status;
    }

    /**
     * When the native status is 11 the three arrays are set to null; any other status fills them
     * from handle-less native getters, so the result reflects the latest fetch.
     */
    public static int fixFetchData(VadResult Result) {

        Result.status = JniFixFetchData(mVadHandle);
        if (11 != Result.status) {
            Result.wavData = JniGetWavData();
            Result.featureData = JniGetFeatureData();
            Result.cmpFeatureData = JniGetCmpFeatureData();
        } else {
            Result.wavData = null;
            Result.featureData = null;
            Result.cmpFeatureData = null;
        }

        return Result.status;
    }

    /**
     * Copies start, end, quality and first-out values of the last speech segment.
     */
    public static void getVadAudioInfo(VadResult Result) {
        Result.speechStart = Vad2.JniGetLastSpeechPosStart(mVadHandle);
        Result.speechEnd = Vad2.JniGetLastSpeechPosEnd(mVadHandle);
        Result.speechQuality = Vad2.JniGetLastSpeechQuality(mVadHandle);
        Result.firstOut = Vad2.JniGetLastSpeechFirstOut(mVadHandle);
    }

    /**
     * Returns 0 without calling native code when no handle exists; otherwise returns and logs the
     * native result.
     */
    public static int setParam(int type, int value) {
        int ret = 0;
        if (mVadHandle == 0)
            return ret;

        ret = JniSetParam(mVadHandle, type, value);
        if (NewsLog.isEnabled())
            NewsLog.debug(TAG, "setParam " + type + " ret=" + ret);
        return ret;
    }

    /**
     * Returns 0 with no handle; otherwise tells the native side that input has ended.
     */
    public static int endData() {
        int ret = 0;
        if (mVadHandle == 0)
            return ret;

        ret = JniEndAudioData(mVadHandle);
        if (NewsLog.isEnabled())
            NewsLog.debug(TAG, "JniEndAudioData leave ret=" + ret);
        return ret;
    }

    private static native
    int JniInitialize(int samplerate);

    private static native
    void JniUninitialize(int handle);

    private static native
    void JniReset(int handle);

    private static native
    int JniAppendData(int handle, byte[] pcmData, int pcmLength);

    private static native
    int JniFixFetchData(int handle);

    private static native
    byte[] JniGetWavData();

    private static native
    byte[] JniGetFeatureData();

    private static native
    byte[] JniGetCmpFeatureData();

    private static native
    int JniGetLastSpeechPosStart(int handle);

    private static native
    int JniGetLastSpeechPosEnd(int handle);

    private static native
    int JniGetLastSpeechQuality(int handle);

    private static native
    int JniGetLastSpeechFirstOut(int handle);

    private static native
    int JniEndAudioData(int handle);

    private static native
    int JniCalcVolum();

    private static native
    int JniSetParam(int handle, int id, int value);

    private static native
    long JniGetParam(int id);

    private static native
    int JniCheckNeonCpu();
}
