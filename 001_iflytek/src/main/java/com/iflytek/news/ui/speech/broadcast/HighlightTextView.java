/*
 * Adds single-range coloring to the auto-ellipsizing text view. highlightRange rebuilds the text
 * as a spannable with one foreground color span, and the view subscribes to the speech event bus
 * while it is attached to a window.
 */
package com.iflytek.news.ui.speech.broadcast;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;

public class HighlightTextView extends AutoEllipsizeTextView {

    public HighlightTextView(Context context) {
        this(context, null);
    }

    public HighlightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Kept here because the overridden getter and setter read and write this field instead of
     * TextView's own selection highlight color.
     */
    private int highlightColor;

    /**
     * @return the highlightColor
     */
    @Override
    public int getHighlightColor() {
        return highlightColor;
    }

    /**
     * @param highlightColor the highlightColor to set
     */
    @Override
    public void setHighlightColor(int highlightColor) {
        this.highlightColor = highlightColor;
    }

    /**
     * Starts from plain text on each call, so any earlier span is dropped, and passing (0, 0)
     * clears the highlight. The range is end-exclusive.
     */
    public final void highlightRange( int start, int end ){
        String text = this.getText().toString();
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(text);
        strBuilder.setSpan(new ForegroundColorSpan(highlightColor), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        setText(strBuilder);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBuses.register2(this, BusChannel.SPEECH);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBuses.unregister2(this, BusChannel.SPEECH);
    }

    public void onEventMainThread(Object action) {
        //do nothing here for speech broadcast events
    }
}
