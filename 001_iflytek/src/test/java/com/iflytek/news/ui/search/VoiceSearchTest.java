/*
 * Opens the search page from home and replaces the recorder's audio source through
 * ShadowAudioRecord. tapMic() clicks the mic, grants RECORD_AUDIO on the permission screen it
 * starts, and lets recording begin. The test then waits in real time, through listen(), until the
 * recognized text fills the input box and its search shows no matches. A second source that
 * returns no bytes makes the next tap end in a toast, which is polled for.
 */
package com.iflytek.news.ui.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;

import com.iflytek.news.R;
import com.iflytek.news.ui.RequestPermissionActivity;
import com.iflytek.news.ui.subscribes.SubscribeTabTest;

import newsserver.NewsServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

/** The mic asks for RECORD_AUDIO, records, and the recognized text is searched. */
@RunWith(RobolectricTestRunner.class)
public class VoiceSearchTest {

    @BeforeClass
    public static void startServer() throws Exception {
        NewsServer.start();
    }

    /** The recorder reads in real time: the main looper's clock keeps pace with it here. */
    private static void listen(int ms) throws InterruptedException {
        for (int i = 0; i < ms / 50; i++) {
            Thread.sleep(50);
            org.robolectric.shadows.ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    /** The microphone: half a second of loud audio, then silence. */
    private static void speak() {
        final AtomicInteger played = new AtomicInteger();
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                for (int i = 0; i < size; i += 2) {
                    // played counts bytes across every read, so the loud part spans calls; the
                    // first 500 * 32 = 16000 bytes are loud, 32 bytes per millisecond for 500 ms,
                    // which is 16-bit mono at 16 kHz.
                    int at = played.getAndAdd(2);
                    data[offset + i] = 0;
                    // Each sample is little-endian with a low byte of 0 and a high byte of 0x30 or
                    // 0xd0 (positive or negative), flipping every 64 bytes into a square wave;
                    // after the loud part all bytes are 0.
                    data[offset + i + 1] = at < 500 * 32 ? (byte) ((at / 64) % 2 == 0 ? 0x30 : 0xd0) : 0;
                }
                return size;
            }
        });
    }

    /** Taps the mic and grants the permission screen's request. */
    private static void tapMic(Activity search) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        search.findViewById(R.id.image_view_voice_search_btn).performClick();
        SubscribeTabTest.idle(200);
        // The permission screen's intent is read from the application's queue, not from the search
        // activity's.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(RequestPermissionActivity.class.getName(), intent.getComponent().getClassName());
        RequestPermissionActivity activity = Robolectric.buildActivity(RequestPermissionActivity.class, intent).setup().get();
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.RECORD_AUDIO, asked[0]);
        // The grant is set on the application before the result is delivered, so a later
        // permission check already sees it.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, asked,
                new int[] {PackageManager.PERMISSION_GRANTED});
        listen(200);
    }

    @Test
    public void spokenTextIsSearched() throws Exception {
        Activity home = SubscribeTabTest.home();
        home.findViewById(R.id.search_menu_item).performClick();
        SubscribeTabTest.idle(500);
        home.findViewById(R.id.txtview_search_text_input_box).performClick();
        // Same route as NewsSearchTest.searchPage, but the started intent is used without checking
        // its class.
        Activity search = Robolectric.buildActivity(NewsSearchActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        SubscribeTabTest.idle(500);

        // (a denied permission: PermissionFlowTest)
        speak();
        tapMic(search);
        EditText input = (EditText) search.findViewById(R.id.txtview_search_text_input_box);
        // Polls up to 200 times, about ten seconds of real time, while the box is still empty.
        for (int i = 0; i < 200 && input.getText().length() == 0; i++) {
            listen(50);
        }
        // the engine stand-in's text, filtered to letters and digits, fills the box and is searched
        assertEquals("audio22s", input.getText().toString());
        SubscribeTabTest.idle(1500);
        assertEquals("[文章, 视频, 图片, 订阅号, 没有相关搜索结果]", NewsSearchTest.shown(search).toString());

        // the microphone gives nothing: the recorder times out and its error's message shows
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                return 0;
            }
        });
        // This tap gets no permission step here; the grant made in tapMic is still on the
        // application.
        search.findViewById(R.id.image_view_voice_search_btn).performClick();
        // Polls up to about ten seconds until the latest toast carries the error text.
        for (int i = 0; i < 200 && !"录音器被其他程序占用".equals(ShadowToast.getTextOfLatestToast()); i++) {
            listen(50);
        }
        assertEquals("录音器被其他程序占用", ShadowToast.getTextOfLatestToast());
    }
}
