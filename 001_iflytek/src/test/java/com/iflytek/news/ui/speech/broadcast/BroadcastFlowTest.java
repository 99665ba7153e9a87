package com.iflytek.news.ui.speech.broadcast;

import com.iflytek.news.UserSteps;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.iflytek.news.R;
import com.iflytek.news.business.broadcast.BroadcastProxy;
import com.iflytek.news.business.tts.model.PlayState;
import com.iflytek.news.ui.JumpActivity;
import com.iflytek.news.ui.ProtocolHandleActivity;

import newsserver.NewsServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Home's broadcast button opens the broadcast screen, which fetches the short news (1004)
 * from the server and reads them aloud through the TTS engine on the MSC stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BroadcastFlowTest {

    @BeforeClass
    public static void startServer() throws Exception {
        NewsServer.start();
        // The host's media player plays the background music (recommend1/2) for as long as it lasts.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(20000, 0));
    }

    static Activity open(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
    }

    static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 1500 && !done.call(); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue(done.call());
    }

    static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view with this text in the newest dialog showing it. */
    static void tapInDialog(String text) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View view = dialogs.get(i).isShowing() ? withText(dialogs.get(i).getWindow().getDecorView(), text) : null;
            if (view != null) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no dialog shows " + text);
    }

    /** How far an item is read: in its title, or past it into the text. */
    static int readTo(TextView title, TextView content) {
        int inContent = highlightEnd(content);
        return inContent > 0 ? title.length() + 1 + inContent : highlightEnd(title);
    }

    /** End of the highlighted part of a text view, 0 without a highlight. */
    static int highlightEnd(TextView view) {
        if (!(view.getText() instanceof Spanned)) {
            return 0;
        }
        Spanned text = (Spanned) view.getText();
        int end = 0;
        for (ForegroundColorSpan span : text.getSpans(0, text.length(), ForegroundColorSpan.class)) {
            end = Math.max(end, text.getSpanEnd(span));
        }
        return end;
    }

    static BroadcastActivity openFromHome() throws Exception {
        Activity home = open(Robolectric.buildActivity(JumpActivity.class).setup().get());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        home.findViewById(R.id.broadcast_menu_item).performClick();
        return (BroadcastActivity) open(home);
    }

    @Test
    public void broadcastButtonReadsTheShortNewsAloud() throws Exception {
        final BroadcastActivity screen = openFromHome();
        ShadowLooper.idleMainLooper();
        // On mobile data the screen asks first.
        tapInDialog("继续播报");

        // The short news from the server are read one by one: title, then text, highlighted as positions advance.
        final TextView title = screen.titleView;
        final TextView content = screen.findViewById(R.id.content);
        // play/pause pauses (positions stop) and resumes (they go on); paused while the title is
        // read, so that the item's text is still to come
        waitFor(() -> readTo(title, content) > 0);
        screen.playPauseButton.performClick();
        waitFor(() -> screen.speechManager.getPlayState() == PlayState.pause && !screen.playPauseButton.isSelected());
        final int paused = readTo(title, content);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(paused, readTo(title, content));
        screen.playPauseButton.performClick();
        waitFor(() -> screen.playPauseButton.isSelected() && readTo(title, content) != paused);

        waitFor(() -> highlightEnd(content) > 0);
        List<String> titles = Arrays.asList("全民健身日活动开始报名", "地铁三号线延长运营", "今日天气晴好");
        assertTrue(title.getText().toString(), titles.contains(title.getText().toString()));
        assertEquals(View.VISIBLE, screen.broadcastArea.getVisibility());
        UserSteps.snap(screen.getWindow().getDecorView(), "broadcast");

        // the playlist lists the three; a tap jumps to one
        screen.findViewById(R.id.menu_btn).performClick();
        Dialog list = ShadowDialog.getLatestDialog();
        ListView items = ((com.iflytek.news.ui.ptr.CommonListView) list.findViewById(R.id.list_view)).getListView();
        assertEquals(3, items.getAdapter().getCount() - items.getFooterViewsCount());
        // every title shown from now on, as one item may be read out between two looks
        final List<String> shown = new ArrayList<String>();
        title.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                shown.add(s.toString());
            }
            @Override public void afterTextChanged(Editable s) {}
        });
        items.performItemClick(null, 1, 0);
        waitFor(() -> shown.contains("地铁三号线延长运营"));
        list.dismiss();

        // next reads the following item; on the last one there is no next
        screen.findViewById(R.id.next_btn).performClick();
        waitFor(() -> "今日天气晴好".equals(title.getText().toString()));
        screen.findViewById(R.id.next_btn).performClick();
        assertEquals("没有下一条了哦", ShadowToast.getTextOfLatestToast());

        // the voice chooser changes the speaker, shown on the panel and kept
        String before = ((TextView) screen.findViewById(R.id.role_name)).getText().toString();
        screen.findViewById(R.id.speaker_choose_panel).performClick();
        Dialog voices = ShadowDialog.getLatestDialog();
        ListView roles = voices.findViewById(R.id.list_view);
        roles.performItemClick(null, 2, 0);
        tapInDialog("确定");
        String after = ((TextView) screen.findViewById(R.id.role_name)).getText().toString();
        assertNotEquals(before, after);
        assertEquals(after, BroadcastProxy.getBroadcastSpeaker().getRoleShowName());
    }

}
