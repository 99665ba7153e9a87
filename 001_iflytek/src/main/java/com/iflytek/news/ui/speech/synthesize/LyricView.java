/*
 * Shows three lyric lines (last, current and next) and animates a scroll when a new line arrives.
 * addLyric queues each line, and when no scroll is running it removes the head and passes it to
 * scrollToLine. scrollToLine sets the animating flag, measures the offsets between the three
 * TextViews, and runs a 350 ms animator whose listener classes move the lines and receive the new
 * text. While the flag stays set, later lines wait in the queue.
 */
package com.iflytek.news.ui.speech.synthesize;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iflytek.news.R;

import java.util.ArrayDeque;

public class LyricView extends LinearLayout {

    public LyricView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.news_lyric_layout, this);

        lastLine = (TextView) findViewById(R.id.last);
        currentLine = (TextView) findViewById(R.id.current);
        nextLine = (TextView) findViewById(R.id.next);
        // The colors come from the inflated layout, read once after inflation.
        lastColor = lastLine.getCurrentTextColor();
        currentColor = currentLine.getCurrentTextColor();
        nextColor = nextLine.getCurrentTextColor();
    }

    TextView lastLine;
    int lastColor;
    TextView currentLine;
    int currentColor;
    TextView nextLine;
    int nextColor;
    boolean paused;
    ArrayDeque<String> lyricQueue = new ArrayDeque<String>();
    boolean animating;


    public LyricView(Context context) {
        this(context, null);
    }


    /**
     * Clearing empties the queue and the texts but leaves the animating flag as it is, so a
     * running scroll continues.
     */
    public final void clear() {
        lyricQueue.clear();
        lastLine.setText("");
        currentLine.setText("");
        nextLine.setText("");
    }


    final void scrollToLine(final String lyric) {
        animating = true;

        // Example: with last, current and next tops at 0, 40 and 80, nextToCurrent is -40 and
        // currentToLast is -40, and lastToNoneTopDiff moves the last line by its full bottom, out
        // of view.
        final float nextToCurrent = -nextLine.getTop() + currentLine.getTop();
        final float currentToLast = lastLine.getTop() - currentLine.getTop();
        final float lastToNoneTopDiff = - lastLine.getBottom();

        ValueAnimator scrollAnim = ValueAnimator.ofFloat(0, 1);
        scrollAnim.setDuration(350);
        scrollAnim.addListener(new LyricScrollListener(this, lyric));
        scrollAnim.addUpdateListener(new LyricScrollUpdateListener(this, nextToCurrent, currentToLast, lastToNoneTopDiff));
        scrollAnim.start();
    }


    /**
     * Lines arriving during a scroll are held in order; only when idle is the oldest one started
     * right away.
     */
    public final void addLyric(String lyric) {
        lyricQueue.addLast(lyric);
        if (!animating) {
            scrollToLine(lyricQueue.removeFirst());
        }
    }
}
