package com.iflytek.news.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The text comment dialog: the send button stays off for an empty or blank comment and comes
 * on with text; a tap on it reaches the comment bar's listener, which reads the typed text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TextCommentDialogTest {

    @Test
    public void blankCommentCannotBeSent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final TextCommentDialog dialog = new TextCommentDialog(activity);
        final String[] sent = new String[1];
        dialog.setCommitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sent[0] = dialog.getCommentText();
            }
        });
        dialog.setHint("回复 'abc'");
        dialog.show();
        assertEquals("回复 'abc'", dialog.getTarget());

        dialog.setText("   ");
        assertFalse(dialog.commitButton.isEnabled());
        dialog.setText("好文章");
        assertTrue(dialog.commitButton.isEnabled());
        dialog.commitButton.performClick();
        assertEquals("好文章", sent[0]);
        dialog.setText("");
        assertFalse(dialog.commitButton.isEnabled());
    }
}
