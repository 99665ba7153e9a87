package com.iflytek.speech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import com.iflytek.common.util.net.NetworkUtils;
import com.iflytek.speech.listener.RecognizerListener;
import com.iflytek.speech.listener.ServiceListener;
import com.iflytek.speech.result.RecognitionResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

/**
 * Recording to result: the microphone (AudioRecord's shadow) plays a PCM file to the recorder, the
 * audio passes the VAD to the engine stand-in, and the session ends at the end of speech.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SpeechRecognizerTest {

    /** Ends the session at the end point it is told of, as the app's RecoCallback does. */
    static final class Listener implements RecognizerListener {
        ServiceListener recognizer;
        RecognitionResult result;
        boolean stopped;

        @Override public void onResult(RecognitionResult result) { this.result = result; }
        @Override public void onErrorCode(int volume) { }
        @Override public void onStart() { }
        @Override public void onStop() { stopped = true; recognizer.onEnd(); }
        @Override public void onAudio(byte[] data) { }
        @Override public void onProgress(int errorCode) { }
    }

    /** Half a second of loud audio, then seconds of silence. */
    private static File speech(int silenceMs) throws Exception {
        byte[] pcm = new byte[(500 + silenceMs) * 32];
        for (int i = 0; i < 500 * 32; i += 2) {
            pcm[i + 1] = (byte) ((i / 64) % 2 == 0 ? 0x30 : 0xd0);
        }
        File file = File.createTempFile("speech", ".pcm");
        FileOutputStream out = new FileOutputStream(file);
        out.write(pcm);
        out.close();
        return file;
    }

    @Test
    public void sessionEndsAtEndOfSpeech() throws Exception {
        NetworkUtils.init(RuntimeEnvironment.getApplication());
        SpeechManager.init(RuntimeEnvironment.getApplication());
        ServiceListener recognizer = SpeechManager.getInstance();
        Listener listener = new Listener();
        listener.recognizer = recognizer;
        recognizer.setListener(listener);
        recognizer.onSessionParams("news", null, "sms", "mandarin");
        final FileInputStream microphone = new FileInputStream(speech(4000));
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try {
                    return Math.max(0, microphone.read(data, offset, size));
                } catch (IOException e) {
                    return 0;
                }
            }
        });
        recognizer.handleIntent(new Intent());
        for (int i = 0; i < 1000 && listener.result == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(listener.result);
        assertTrue(listener.stopped);
        // of the 4.5 s played, the recorder's 200 ms chunks up to the one where 1.5 s of silence
        // follows the speech (which ends in the third) reach the engine
        assertEquals("audio 2.2s", listener.result.text);
    }
}
