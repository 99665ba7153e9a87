/*
 * Checks how the TextPositionHelper singleton, reset with each text, turns the engine's cumulative
 * byte positions into the chunk being read. ASCII counts one byte and each CJK character two. A
 * position behind one already reached gives null, and a pause mark and punctuation take bytes
 * without being shown.
 */
package com.iflytek.speech.msc.tts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The rule mapping the engine's byte position to the text being read. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TextPositionHelperTest {

    @Test
    public void positionsAdvanceAndNeverGoBack() {
        TextPositionHelper helper = TextPositionHelper.getInstance();
        helper.reset("ab\u4e2d\u6587cd");
        // The two positions are inclusive character indices: 0 to 1 for "ab".
        RecognizePosition first = helper.calculatePos(2);
        assertEquals(0, first.lastTextPos);
        assertEquals(1, first.currTextPos);
        assertEquals("ab", first.currentContent);
        // a wide character counts two bytes
        RecognizePosition second = helper.calculatePos(6);
        assertEquals(2, second.lastTextPos);
        assertEquals(3, second.currTextPos);
        assertEquals("\u4e2d\u6587", second.currentContent);
        assertEquals("ab", second.prevContent);
        assertNull(helper.calculatePos(3));
    }

    @Test
    public void pauseMarkIsSkippedAndPunctuationIsNotShown() {
        TextPositionHelper helper = TextPositionHelper.getInstance();
        helper.reset("[p3000]ab,cd");
        // The 7-byte [p3000] mark plus "ab" makes 9 bytes; the mark is not part of the content.
        RecognizePosition first = helper.calculatePos(9);
        assertEquals("ab", first.currentContent);
        assertNull(helper.calculatePos(10));
        RecognizePosition next = helper.calculatePos(12);
        assertEquals("cd", next.currentContent);
        // Indices count the text without the mark: in "ab,cd", c sits at 3.
        assertEquals(3, next.lastTextPos);
        // the punctuation chunk is not shown: the content before it stays the previous one
        assertEquals("ab", next.prevContent);
    }
}
