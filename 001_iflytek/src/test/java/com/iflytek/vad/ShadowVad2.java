/*
 * Stand-in for the native VAD library (vadLib-v5) behind com.iflytek.vad.Vad2, not the real one:
 * Robolectric runs Vad2 with these methods in place of its natives (robolectric.properties lists
 * the shadow and instruments com.iflytek.vad). On 16 kHz 16-bit mono PCM: a chunk is speech when
 * its mean loudness passes SPEECH_LEVEL; the audio appended is handed back unchanged by
 * fixFetchData, whose status is 8 once speech is followed by the end-point silence, 10 when no
 * speech came within the begin-point time, 0 while speech goes on and 11 with nothing to hand.
 */
package com.iflytek.vad;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.io.ByteArrayOutputStream;

/**
 * Robolectric routes Vad2's shadowed methods here. All state is static, so every handle shares one
 * session.
 */
@Implements(Vad2.class)
public class ShadowVad2 {

    static final int SPEECH_LEVEL = 1000;
    /**
     * 16-bit mono at 16 kHz is 32 bytes per millisecond, so a 200 ms chunk is 6400 bytes.
     */
    private static final int BYTES_PER_MS = 32;

    /**
     * Both are in milliseconds and are set by JniSetParam ids 0 and 1.
     */
    private static int beginPoint = 3000;
    private static int endPoint = 1500;
    /**
     * pending gathers appended audio until a fetch; fetched is what JniGetWavData returns
     * afterwards.
     */
    private static final ByteArrayOutputStream pending = new ByteArrayOutputStream();
    private static byte[] fetched;
    private static long totalMs;
    /**
     * -1 means no speech seen yet, which lets JniFixFetchData choose between the begin-point
     * timeout and plain fetching.
     */
    private static long speechStartMs = -1;
    private static long lastSpeechMs = -1;
    private static int volume;
    private static boolean ended;

    /**
     * Runs between tests, so parameters and session state from one test never reach the next.
     */
    @Resetter
    public static void reset() {
        beginPoint = 3000;
        endPoint = 1500;
        JniReset(1);
    }

    @Implementation
    protected static void loadLibrary(Context context) {
    }

    @Implementation
    protected static int JniInitialize(int samplerate) {
        JniReset(1);
        return 1;
    }

    @Implementation
    protected static void JniUninitialize(int handle) {
        JniReset(handle);
    }

    @Implementation
    protected static void JniReset(int handle) {
        pending.reset();
        fetched = null;
        totalMs = 0;
        speechStartMs = -1;
        lastSpeechMs = -1;
        volume = 0;
        ended = false;
    }

    @Implementation
    protected static int JniAppendData(int handle, byte[] pcmData, int pcmLength) {
        long sum = 0;
        // Each sample is little-endian: the low byte is masked and the high byte shifted with its
        // sign. The cast to short makes 0xd0 high bytes negative before abs.
        for (int i = 0; i + 1 < pcmLength; i += 2) {
            sum += Math.abs((short) ((pcmData[i] & 0xff) | (pcmData[i + 1] << 8)));
        }
        // This is the mean absolute sample. A chunk under 2 bytes counts as silent, which also
        // avoids dividing by zero.
        int level = pcmLength < 2 ? 0 : (int) (sum / (pcmLength / 2));
        // Volume maps the mean onto 0 to 30: a mean of 8192 gives 8192 × 30 / 32767 = 7.
        volume = Math.min(30, level * 30 / Short.MAX_VALUE);
        pending.write(pcmData, 0, pcmLength);
        // Integer division drops partial milliseconds; a 6400-byte chunk adds 200 ms.
        totalMs += pcmLength / BYTES_PER_MS;
        if (level >= SPEECH_LEVEL) {
            if (speechStartMs < 0) {
                // Start is the first loud chunk's start: for the third 200 ms chunk, totalMs is
                // 600 and speechStartMs 400.
                speechStartMs = totalMs - pcmLength / BYTES_PER_MS;
            }
            lastSpeechMs = totalMs;
        }
        return 0;
    }

    @Implementation
    protected static int JniFixFetchData(int handle) {
        // The end point is checked first: with lastSpeechMs 600 and endPoint 1500, status 8 comes
        // once totalMs reaches 2100.
        if (speechStartMs >= 0 && totalMs - lastSpeechMs >= endPoint) {
            return fetch(8);
        }
        // Without speech, status 10 comes once beginPoint ms of audio have been appended.
        if (speechStartMs < 0 && totalMs >= beginPoint) {
            return fetch(10);
        }
        if (pending.size() == 0) {
            // With nothing pending, the status is 8 only after JniEndAudioData, otherwise 11.
            return ended ? 8 : 11;
        }
        return fetch(0);
    }

    private static int fetch(int status) {
        // Hands over everything appended since the last fetch and empties pending.
        fetched = pending.toByteArray();
        pending.reset();
        return status;
    }

    @Implementation
    protected static byte[] JniGetWavData() {
        return fetched;
    }

    @Implementation
    protected static byte[] JniGetFeatureData() {
        return null;
    }

    @Implementation
    protected static byte[] JniGetCmpFeatureData() {
        return null;
    }

    @Implementation
    protected static int JniGetLastSpeechPosStart(int handle) {
        return (int) Math.max(0, speechStartMs);
    }

    @Implementation
    protected static int JniGetLastSpeechPosEnd(int handle) {
        return (int) Math.max(0, lastSpeechMs);
    }

    @Implementation
    protected static int JniGetLastSpeechQuality(int handle) {
        return speechStartMs < 0 ? 0 : 100;
    }

    @Implementation
    protected static int JniGetLastSpeechFirstOut(int handle) {
        return (int) Math.max(0, speechStartMs);
    }

    @Implementation
    protected static int JniEndAudioData(int handle) {
        ended = true;
        return 0;
    }

    @Implementation
    protected static int JniCalcVolum() {
        return volume;
    }

    @Implementation
    protected static int JniSetParam(int handle, int id, int value) {
        // Ids other than 0 and 1 are accepted and ignored.
        if (id == 0) {
            beginPoint = value;
        } else if (id == 1) {
            endPoint = value;
        }
        return 0;
    }

    @Implementation
    protected static long JniGetParam(int id) {
        return 0;
    }

    @Implementation
    protected static int JniCheckNeonCpu() {
        return 1;
    }
}
