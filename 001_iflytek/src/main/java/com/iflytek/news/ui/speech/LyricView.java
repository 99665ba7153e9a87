/*
 * Shows spoken text as three stacked lines (previous, current, next) that scroll one step when a
 * line arrives. addLyric queues each line, and when no scroll is running the oldest queued line
 * goes to scrollToNextLyric, which starts a 350 ms animation. The animating flag keeps later lines
 * waiting in the queue.
 */
package com.iflytek.news.ui.speech;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iflytek.news.R;

import java.util.ArrayDeque;

/**
 * 文本内容滚动展示的View
 */
public class LyricView extends LinearLayout {

	static final int TRANSPARENT = Color.parseColor("#00000000");
	boolean animating;
	ArrayDeque<String> pendingLyrics = new ArrayDeque<String>();
	TextView lastLineView, currentLineView, nextLineView;
	/**
	 * The original text colour of each of the three lines, read once from the inflated layout.
	 */
	int lastLineColor, currentLineColor, nextLineColor;
	boolean pendingStart;

	public LyricView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		LayoutInflater.from(context).inflate(R.layout.news_lyric_layout, this);
		lastLineView = (TextView) findViewById(R.id.last);
		currentLineView = (TextView) findViewById(R.id.current);
		nextLineView = (TextView) findViewById(R.id.next);
		lastLineColor = lastLineView.getCurrentTextColor();
		currentLineColor = currentLineView.getCurrentTextColor();
		nextLineColor = nextLineView.getCurrentTextColor();
	}


	public LyricView(Context context) {
		this(context, null);
	}


	/**
	 * Empties the queue as well as the three lines, so lines queued for a finished item are not
	 * shown for the next one. It does not stop a running animation or reset animating.
	 */
	public final void clear() {
		pendingLyrics.clear();
		lastLineView.setText("");
		currentLineView.setText("");
		nextLineView.setText("");
	}

	final void scrollToNextLyric(final String nextLyric) {
		animating = true;
		// Both steps are differences between top edges. With current at top 40 and next at 80,
		// stepCurrent is -40, the upward shift from the next slot to the current one. lastMoveTo
		// is the negative of the last line's bottom edge.
		final float stepCurrent = -nextLineView.getTop() + currentLineView.getTop();
		final float stepLast = lastLineView.getTop() - currentLineView.getTop();
		final float lastMoveTo = -lastLineView.getBottom();
		ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
		animator.setDuration(350);
		animator.addListener(new LyricScrollAnimatorListener(this, nextLyric));
		animator.addUpdateListener(new LyricScrollUpdateListener(this, stepCurrent, stepLast, lastMoveTo));
		animator.start();
	}

	/**
	 * The line is always enqueued first. When idle, the oldest queued line is scrolled in, which
	 * is the new line only if the queue was empty.
	 */
	public final void addLyric(String lyric) {
		pendingLyrics.addLast(lyric);
		if (!animating) {
			scrollToNextLyric(pendingLyrics.removeFirst());
		}
	}
}
