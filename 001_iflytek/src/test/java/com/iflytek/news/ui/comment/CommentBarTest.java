package com.iflytek.news.ui.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.iflytek.common.util.net.NetworkUtils;
import com.iflytek.news.R;
import com.iflytek.news.business.comment.model.WriteCommentData;
import com.iflytek.news.ui.dialog.LoginDialog;
import com.iflytek.news.ui.dialog.TextCommentDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 19 on the comment bar: its comment field opens the text comment dialog; sending while signed
 * out sends nothing and shows the login guide instead.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentBarTest {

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
}
