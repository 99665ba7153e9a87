/*
 * Hides text that overflows the view. After each layout it finds the first line whose bottom
 * passes the padded height and suppresses drawing. It then posts a task that caps maxLines at that
 * line and redraws, so the end ellipsis set in the constructor appears. The truncated flag stops
 * re-checking until the layout bounds or the text size change.
 */
package com.iflytek.news.ui.speech.broadcast;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.iflytek.news.base.util.MainHandler;

/**
 * 播报显示控件
 *
 */
public class AutoEllipsizeTextView extends TextView {


	private boolean truncated;
	/* 超出可见高度的首行 */
	int ellipsizedLine;

	/* 是否绘制整个文本 */
	boolean drawFull;

	private Runnable restoreRunnable = new Runnable() {

		@Override
		public void run() {
			setMaxLines(ellipsizedLine);
			drawFull = true;
			invalidate();
		}
	};
	
	public AutoEllipsizeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setEllipsize(TextUtils.TruncateAt.END);
	}

	public AutoEllipsizeTextView(Context context) {
		this(context, null);
	}


	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (changed) {
			truncated = false;
		}
		if (truncated) {
			return;
		}

		Layout layout = getLayout();
		if (layout == null) {
			return;
		}

		int pos = getHeight() - getPaddingTop() - getPaddingBottom();
		if (layout.getHeight() <= pos) {
			return;
		}

		int lines = layout.getLineCount();
		for (int line = 0; line < lines; line++) {
			int bottom2 = layout.getLineBottom(line);
			if (bottom2 <= pos) {
				continue;
			}
			truncated = true;
			drawFull = false;
			ellipsizedLine = line;
			MainHandler.getHandler().post(restoreRunnable);
			break;
		}
	}


	@Override
	protected void onDraw(Canvas canvas) {
		// Skips drawing between detection and the posted restore, so the overflowing text never
		// flashes on screen.
		if (!truncated || drawFull) {
			super.onDraw(canvas);
		}
	}


	@Override
	public void setTextSize(int unit, float size) {
		truncated = false;
		super.setTextSize(unit, size);
	}


}
