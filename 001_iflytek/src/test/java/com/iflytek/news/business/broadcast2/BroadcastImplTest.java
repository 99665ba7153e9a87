/*
 * Drives BroadcastImpl over a two-item list and records, in Events, what its PlaybackListener
 * hears. Network utils, settings and the engine holder are initialised before getInstance. Then
 * the listener and data source are set, and start() is called on the first item. The test thread
 * sleeps and idles the main looper until onPlayFinish records a code, then checks which events
 * came and how the text positions moved.
 */
package com.iflytek.news.business.broadcast2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.iflytek.common.settings.SettingsManager;
import com.iflytek.common.util.net.NetworkUtils;
import com.iflytek.news.business.tts.event.SynthesizeProgress;
import com.iflytek.news.business.tts.model.BroadcastData;
import com.iflytek.news.business.tts.model.ControlAction;
import com.iflytek.speech.EngineHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The broadcast's playback: a list is read aloud through the TTS engine (MscTtsManager, TtsMscEngine on
 * the engine stand-in), each after the background music's pause (the default); the text positions
 * advance over the item's own text, the next item follows, the list's end finishes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BroadcastImplTest {

    /**
     * Keeps only what the assertions use: a text trace of the prepare, begin, complete, pause,
     * resume and interrupt calls, every text position reported as progress, and the finish code.
     * The record callbacks are ignored.
     */
    static final class Events implements PlaybackListener {
        final List<String> events = new ArrayList<String>();
        final List<Integer> positions = new ArrayList<Integer>();
        String finish;

        @Override public void onPlayPrepare(BroadcastData data) { events.add("prepare " + data.getDataId()); }
        @Override public void onPlayPause(BroadcastData data) { events.add("pause"); }
        @Override public void onPlayResume(BroadcastData data) { events.add("resume"); }
        @Override public void onPlayInterrupt(BroadcastData data) { events.add("interrupt"); }
        @Override public void onRecordStart(BroadcastData data) { }
        @Override public void onRecordEnd(BroadcastData data) { }
        @Override public void onRecordInfoStart(BroadcastData data) { }
        @Override public void onRecordInfoEnd(BroadcastData data) { }
        /**
         * left is logged as it is given. For this two-item list, the assertion expects 1 for the
         * first item and 0 for the second.
         */
        @Override public void onPlayBegin(BroadcastData data, int left) { events.add("begin " + left); }
        @Override public void onPlayComplete(BroadcastData data, String code) { events.add("complete " + data.getDataId() + " " + code); }
        @Override public void onPlayProgress(BroadcastData data, SynthesizeProgress progress) {
            positions.add(progress.getCurrentTxtPos());
        }
        @Override public void onPlayFinish(String code) { finish = code; }
    }

    /**
     * Builds an item whose id is also its title. The content is the text that is read aloud and
     * that the progress positions count over.
     */
    private static BroadcastData item(String id, String text) {
        BroadcastData data = new BroadcastData();
        data.setDataId(id);
        data.setShowTitle(id);
        data.setBroadcastContent(text);
        return data;
    }

    @Test
    public void readsTheListToItsEnd() throws Exception {
        NetworkUtils.init(RuntimeEnvironment.getApplication());
        SettingsManager.initialize(RuntimeEnvironment.getApplication());
        EngineHolder.createInstance();
        EngineHolder.getInstance().init(RuntimeEnvironment.getApplication(), "voice", "params", "appid");
        BroadcastImpl broadcast = BroadcastImpl.getInstance(RuntimeEnvironment.getApplication());
        Events events = new Events();
        broadcast.setResponseCallback(events);
        BroadcastData first = item("1", "The first news item is read aloud here.");
        broadcast.updateDataSource(Arrays.asList(first, item("2", "Second item.")));

        broadcast.start(first, ControlAction.CLICK_BROADCAST_BTN);
        // Runs up to 1000 rounds of 10 ms, about ten seconds. Each round idles the main looper so
        // callbacks posted to it run, and the loop ends as soon as a finish code is set.
        for (int i = 0; i < 1000 && events.finish == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("900005", events.finish);
        // containsAll checks only that each event is present, not their order. The order of the
        // two items is shown by the positions below.
        assertTrue(events.events.toString(), events.events.containsAll(Arrays.asList(
                "prepare 1", "begin 1", "complete 1 000000", "prepare 2", "begin 0", "complete 2 000000")));
        // each item's text position climbs to its last character, then the next item starts over
        List<Integer> positions = events.positions;
        // end is the index where the first item's position reaches its last character: 38 for its
        // 39-character text. Requiring end > 1 means the position took at least two earlier steps
        // to get there.
        int end = positions.indexOf(first.getBroadcastContent().length() - 1);
        assertTrue(positions.toString(), end > 1);
        // Every position must rise, except the one right after end, where the second item starts
        // again lower. A repeated value fails either way.
        for (int i = 1; i < positions.size(); i++) {
            assertTrue(positions.toString(), i == end + 1 ? positions.get(i) < positions.get(i - 1)
                    : positions.get(i) > positions.get(i - 1));
        }
        // The last report must be the second item's final index: 11 for its 12 characters.
        assertEquals(Integer.valueOf("Second item.".length() - 1), positions.get(positions.size() - 1));
    }
}
