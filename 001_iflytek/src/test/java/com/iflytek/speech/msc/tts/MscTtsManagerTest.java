/*
 * Drives the TTS manager singleton through one cloud speak of a repeated word and checks the state
 * and the callbacks at each step. The expected sequence is RUNNING, PAUSE, RUNNING again, then
 * IDLE after stop. Events keeps its list behind synchronized methods. waitFor polls getState every
 * 10 ms, up to 300 times (about 3 s), before asserting. Pause and resume take the callback that
 * started the speak; a different callback object is expected to be refused with -1.
 */
package com.iflytek.speech.msc.tts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.iflytek.common.util.net.NetworkUtils;
import com.iflytek.speech.listener.SessionCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The TTS state machine on the engine stand-in: pause, resume and stop of a running speak. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MscTtsManagerTest {

    static final class Events implements SessionCallback {
        final List<String> events = new ArrayList<String>();

        /**
         * has and add share the instance lock, so a check from the test thread sees events added
         * from callback threads.
         */
        synchronized boolean has(String event) {
            return events.contains(event);
        }

        private synchronized void add(String event) {
            events.add(event);
        }

        @Override public void onPlayBeginCallBack() { add("begin"); }
        @Override public void onProgressCallBack(int pos) { }
        @Override public void onPlayCompletedCallBack(int error) { add("complete"); }
        @Override public void onInterruptedCallback() { add("interrupted"); }
        @Override public void onPlayPauseCallBack() { add("paused"); }
        @Override public void onPlayResumeCallBack() { add("resumed"); }
    }

    /**
     * If the state never arrives, the loop ends after 300 tries and the assertEquals reports the
     * state actually reached.
     */
    private static void waitFor(MscTtsManager manager, TtsState state) throws InterruptedException {
        for (int i = 0; i < 300 && manager.getState() != state; i++) {
            Thread.sleep(10);
        }
        assertEquals(state, manager.getState());
    }

    @Test
    public void pauseResumeAndStop() throws Exception {
        NetworkUtils.init(RuntimeEnvironment.getApplication());
        MscTtsManager manager = MscTtsManager.getInstance(RuntimeEnvironment.getApplication());
        manager.init("appid", "xiaoyan", "key");
        Events events = new Events();
        Bundle params = new Bundle();
        params.putString("tts_engine_type", "cloud");
        StringBuilder text = new StringBuilder();
        // Builds 40 × "news " = 200 characters, giving the speak something left to pause.
        for (int i = 0; i < 40; i++) {
            text.append("news ");
        }
        manager.speak(text.toString(), params, events);
        waitFor(manager, TtsState.RUNNING);

        // another caller can't pause this speak
        assertEquals(-1, manager.pauseSpeak2(new Events()));
        // Pausing with the starting callback returns 0 and is checked at once: the state is PAUSE,
        // "paused" is recorded and isSpeaking is false.
        assertEquals(0, manager.pauseSpeak2(events));
        assertEquals(TtsState.PAUSE, manager.getState());
        assertTrue(events.has("paused"));
        assertTrue(!manager.isSpeaking());

        assertEquals(0, manager.resumeSpeak2(events));
        assertEquals(TtsState.RUNNING, manager.getState());
        assertTrue(events.has("resumed"));

        // stop returns 0 and reports "interrupted" at once, but IDLE is reached later, hence
        // waitFor.
        assertEquals(0, manager.stopSpeak(events));
        assertTrue(events.has("interrupted"));
        waitFor(manager, TtsState.IDLE);
    }
}
