/*
 * Inflates news_search_fragment into a plain Activity and takes its NewsSearchBoxView. The
 * listener's two used callbacks write into a two-slot array: slot 0 keeps the last isEmpty from
 * onEmptyChanged, slot 1 turns true once onSubmit runs. After switchFocus2(true), typing shows the
 * clear button and hides voice; clear empties the input, reports empty and brings voice back; the
 * search action then reaches onSubmit.
 */
package com.iflytek.news.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.iflytek.news.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The search tab's box: its buttons follow the input, and clear and submit reach the listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SearchBoxTest {

    @Test
    public void typingShowsClearAndClearingReportsEmpty() {
        // The config gives a plain Application, so the box is tested inside a bare activity rather
        // than the app's screens.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.news_search_fragment);
        NewsSearchBoxView box = (NewsSearchBoxView) activity.findViewById(R.id.news_search_box);
        // Index 0 records emptiness and index 1 records a submit; both start false.
        final boolean[] state = new boolean[2];
        box.setListener(new SearchEventListener() {
            public void onLabelClick() {}
            public void onInputClick() {}
            public void onVoiceClick() {}
            public void onEmptyChanged(boolean isEmpty) { state[0] = isEmpty; }
            public void onSubmit() { state[1] = true; }
        });
        View voice = box.findViewById(R.id.image_view_voice_search_btn);
        View clear = box.findViewById(R.id.image_view_clear_input_btn);
        EditText input = (EditText) box.findViewById(R.id.txtview_search_text_input_box);

        box.switchFocus2(true);
        input.setText("news");
        assertFalse(state[0]);
        assertEquals(View.VISIBLE, clear.getVisibility());
        assertEquals(View.GONE, voice.getVisibility());

        clear.performClick();
        assertTrue(state[0]);
        assertEquals("", box.getInputText2());
        assertEquals(View.VISIBLE, voice.getVisibility());

        // The input was cleared just before, so onSubmit is reached even with empty text.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(state[1]);
    }
}
