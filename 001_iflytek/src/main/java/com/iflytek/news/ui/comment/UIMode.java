package com.iflytek.news.ui.comment;

/**
 * BottomBarIndicatorView's panel: the comment bar, the speech panel, the speech panel ready to send.
 */
enum UIMode {
	NORMAL, SPEECH, SEND
}
