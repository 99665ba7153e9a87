/*
 * Vertical three-row text view. It inflates its layout into itself, looks up the previous, current
 * and next lines, and records each row's starting text color at construction.
 */
package com.iflytek.news.ui.speech.broadcast;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iflytek.news.R;

import java.util.ArrayDeque;

/**
 * 歌词显示视图
 */
public class LyricView extends LinearLayout {

	private TextView lastLine;
	private TextView currentLine;
	private TextView nextLine;
	private ArrayDeque<String> lyricQueue = new ArrayDeque<String>();
	private int lastColor;
	private int currentColor;
	private int nextColor;

	public LyricView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(LinearLayout.VERTICAL);
		LayoutInflater.from(context).inflate(R.layout.news_lyric_layout, this);
		lastLine = (TextView) findViewById(R.id.last);
		currentLine = (TextView) findViewById(R.id.current);
		nextLine = (TextView) findViewById(R.id.next);
		// Colors are read after inflation, so they reflect whatever the layout XML gave each row.
		lastColor = lastLine.getCurrentTextColor();
		currentColor = currentLine.getCurrentTextColor();
		nextColor = nextLine.getCurrentTextColor();
	}

	public LyricView(Context context) {
		this(context, null);
	}

}
