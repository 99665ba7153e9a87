package com.iflytek.news.ui.comment;

/**
 * CommentIndicatorView's input area: text, hold-to-talk speech, or the switch between them.
 */
final class InputMode {

	static final int TEXT = 0;
	static final int SPEECH = 1;
	static final int SWITCH = 2;

	private InputMode() {
	}
}
