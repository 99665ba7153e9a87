package com.iflytek.news.ui.comment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.LevelListDrawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.common.util.net.NetworkUtils;
import com.iflytek.news.R;
import com.iflytek.news.business.user.UserSessions;
import com.iflytek.news.UserSteps;
import com.iflytek.news.business.comment.CommentAuditionHelper;
import com.iflytek.news.business.comment.PlaybackState;
import com.iflytek.news.business.comment.model.WriteCommentData;
import com.iflytek.news.ui.dialog.LoginDialog;
import com.iflytek.news.ui.dialog.TextCommentDialog;
import com.iflytek.news.ui.main.Home;
import com.iflytek.news.ui.settings.LogoutSettingView;

import newsserver.NewsServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

/**
 * The comment bar: its comment field opens the text comment dialog; sending while signed
 * out sends nothing and shows the login guide instead. On an article, a voice comment recorded
 * through the speech engine posts with its audio (4003) and plays from the comment list.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommentBarTest {

    @BeforeClass
    public static void startServer() throws Exception {
        NewsServer.start();
    }

    @Test
    public void signedOutCommentShowsTheLoginGuide() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NetworkUtils.init(activity.getApplicationContext());
        BottomBarIndicatorView bar = new BottomBarIndicatorView(activity);
        final WriteCommentData[] sent = new WriteCommentData[1];
        bar.setCommentCallback(new CommentSender<Object>() {
            @Override public boolean hasTarget() { return false; }
            @Override public void onSent() { }
            @Override public void doReply(WriteCommentData data, Object target) { sent[0] = data; }
            @Override public void doComment(WriteCommentData data, Object target) { sent[0] = data; }
        });

        bar.findViewById(R.id.comment_text_btn).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        assertTrue(input instanceof TextCommentDialog);
        ((EditText) input.findViewById(R.id.comment_text)).setText("好文章");
        input.findViewById(R.id.commit_btn).performClick();

        assertNull(sent[0]);
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide instanceof LoginDialog);
        assertEquals("请登录后评论", ((TextView) guide.findViewById(R.id.hint_text)).getText().toString());
    }

    @Test
    public void voiceCommentPostsItsAudioAndPlaysFromTheList() throws Exception {
        Home home = UserSteps.signIn();
        // a device whose user allowed the microphone, with its storage mounted (the recording is kept there)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity article = UserSteps.openArticle(home, "50006");
        Button send = (Button) article.findViewById(R.id.finish_or_send_btn);

        // two seconds of speech ended early by "说完了", once the popup shows the recording's volume and
        // a little more was heard (the recorder reads in real time): the engine's text is ready to send
        UserSteps.speak(2000);
        article.findViewById(R.id.switch_to_speech).performClick();
        ImageView state = (ImageView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.state_img);
        assertTrue(UserSteps.waitUntil(() -> state.getDrawable() instanceof LevelListDrawable));
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        assertEquals("说完了", send.getText().toString());
        send.performClick();
        assertTrue(UserSteps.waitUntil(() -> "发表".equals(send.getText().toString())));
        article.findViewById(R.id.cancel_btn).performClick();
        ShadowLooper.idleMainLooper();

        // again: half a second of speech, ended by the silence after it
        UserSteps.speak(500);
        article.findViewById(R.id.switch_to_speech).performClick();
        assertTrue(UserSteps.waitUntil(() -> "发表".equals(send.getText().toString())));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        String heard = ((TextView) popup.findViewById(R.id.result_text)).getText().toString();
        assertTrue(heard.startsWith("audio"));
        UserSteps.snap(popup, "voice-popup");
        send.performClick();

        SpeechCommentAuditionView[] voice = new SpeechCommentAuditionView[1];
        assertTrue(UserSteps.waitUntil(() -> (voice[0] = shownVoice(article)) != null));
        UserSteps.snap(article.getWindow().getDecorView(), "voice-comment");
        // the server keeps the recorded audio and serves it at the comment's voice url; the list plays the local recording
        String key = voice[0].sourceKey;
        assertArrayEquals(Files.readAllBytes(Paths.get(key)), read(voice[0].altSourceKey));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                Uri.parse(key.startsWith("/") ? "file://" + key : key)),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        voice[0].performClick();
        assertTrue(UserSteps.waitUntil(() -> CommentAuditionHelper.getInstance().getState() == PlaybackState.PLAYING));
        assertEquals(key, CommentAuditionHelper.getInstance().getVoicePath());
    }

    @Test
    public void commentBoxOpensAgainAndCommentsStandInTheirSections() throws Exception {
        Home home = UserSteps.signIn();
        Activity article = UserSteps.openArticle(home, "50007");
        for (String text : new String[] {"第一条", "第二条"}) {
            // the box opens, is closed with back, and opens again to post
            article.findViewById(R.id.comment_text_btn).performClick();
            Dialog closed = ShadowDialog.getLatestDialog();
            closed.onBackPressed();
            ShadowLooper.idleMainLooper();
            assertFalse(closed.isShowing());
            article.findViewById(R.id.comment_text_btn).performClick();
            Dialog box = ShadowDialog.getLatestDialog();
            assertTrue(box instanceof TextCommentDialog && box.isShowing());
            ((EditText) box.findViewById(R.id.comment_text)).setText(text);
            box.findViewById(R.id.commit_btn).performClick();
            assertTrue(UserSteps.waitUntil(() -> row(article, text) != null));
        }
        // the first comment liked: it is the hot one, both are the latest
        row(article, "第一条").findViewById(R.id.cmtupview_comment_item_up).performClick();
        Thread.sleep(300);
        Activity again = UserSteps.openArticle(home, "50007");
        assertTrue(UserSteps.waitUntil(() -> {
            again.findViewById(R.id.comment_btn).performClick();
            UserSteps.snap(again.getWindow().getDecorView(), "comment-sections");
            return row(again, "第二条") != null;
        }));
        List<String> texts = new ArrayList<String>();
        UserSteps.texts(again.getWindow().getDecorView(), texts);
        texts.retainAll(Arrays.asList("热门评论", "最新评论", "第一条", "第二条"));
        assertEquals(Arrays.asList("热门评论", "第一条", "最新评论", "第二条", "第一条"), texts);
        // listed under the sign-in's nickname
        assertEquals(UserSessions.getInstance().getUser().getNickName(), ((TextView) row(again, "第二条")
                .findViewById(R.id.txtview_comment_item_username)).getText().toString());

        // signed out again, as the bar's other walks begin
        UserSteps.find(home.getWindow().getDecorView(), LogoutSettingView.class, null).performClick();
        UserSteps.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, "退出").performClick();
    }

    /** The comment row showing that text in the article's list, or null. */
    private static View row(Activity article, String text) {
        RecyclerView list = UserSteps.find(article.getWindow().getDecorView(), RecyclerView.class, null);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (UserSteps.find(list.getChildAt(i), TextView.class, text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The first voice comment's audition view shown on the screen. */
    private static SpeechCommentAuditionView shownVoice(Activity activity) throws Exception {
        UserSteps.snap(activity.getWindow().getDecorView(), "last");
        return UserSteps.find(activity.getWindow().getDecorView(), SpeechCommentAuditionView.class, null);
    }

    private static byte[] read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }
}
