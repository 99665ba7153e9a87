/*
 * A signed-in flow against the local NewsServer. A comment is sent on article 50005, the server is
 * told to add another user's reply, and a tap on the comment's row opens its detail. There the
 * reply is shown as "回复<my nickname>：…", and an own reply is posted and shown the same way. A tap
 * on the author's name then opens the author's page, which lists the comment. shown() saves a
 * snapshot on every poll and then looks for the text, so waits repeat both.
 */
package com.iflytek.news.ui.comment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.iflytek.news.R;
import com.iflytek.news.UserSteps;
import com.iflytek.news.business.user.UserSessions;
import com.iflytek.news.ui.main.Home;
import com.iflytek.news.ui.settings.UserPageActivity;

import newsserver.NewsServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * From an article's comment list: a tap on a comment opens its detail (4005) with
 * its replies (4006), a reply posts (4007) and shows; a tap on the comment's author opens the author's
 * page with their comment history (4008).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommentDetailFlowTest {

    @BeforeClass
    public static void startServer() throws Exception {
        NewsServer.start();
    }

    @Test
    public void commentOpensDetailTakesReplyAndAuthorPage() throws Exception {
        Home home = UserSteps.signIn();
        Activity article = UserSteps.openArticle(home, "50005");
        send(article, "新线很快");
        assertTrue(UserSteps.waitUntil(() -> shown(article, "新线很快") != null));
        // Called once the comment is shown, so the server already holds the comment the reply is
        // for.
        NewsServer.replyAs("u900002", "50005", "票价多少");

        ((View) shown(article, "新线很快").getParent().getParent()).performClick(); // the row
        Activity detail = UserSteps.open(article);
        assertTrue(detail instanceof CommentDetailActivity);
        String me = UserSessions.getInstance().getUser().getNickName(); // the server names me by my sign-in
        // Replies are labelled with the nickname of the one replied to, here my own sign-in.
        assertTrue(UserSteps.waitUntil(() -> shown(detail, "回复" + me + "：票价多少") != null));
        assertNotNull(shown(detail, "新线很快"));

        send(detail, "二十元");
        assertTrue(UserSteps.waitUntil(() -> shown(detail, "回复" + me + "：二十元") != null));
        UserSteps.snap(detail.getWindow().getDecorView(), "comment-detail");

        shown(detail, me).performClick(); // the comment's author
        Activity page = UserSteps.open(detail);
        assertTrue(page instanceof UserPageActivity);
        assertTrue(UserSteps.waitUntil(() -> shown(page, "新线很快") != null));
        UserSteps.snap(page.getWindow().getDecorView(), "user-page");
    }

    /** Types into the bottom bar's comment dialog and sends. */
    private static void send(Activity activity, String text) {
        // getLatestDialog is looked up twice, and both times it is the text comment dialog that
        // this tap opened.
        activity.findViewById(R.id.comment_text_btn).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.comment_text)).setText(text);
        ShadowDialog.getLatestDialog().findViewById(R.id.commit_btn).performClick();
    }

    private static TextView shown(Activity activity, String text) throws Exception {
        // The snapshot is taken under the same name each time, so each call overwrites the last
        // one.
        UserSteps.snap(activity.getWindow().getDecorView(), "last");
        return UserSteps.find(activity.getWindow().getDecorView(), TextView.class, text);
    }
}
