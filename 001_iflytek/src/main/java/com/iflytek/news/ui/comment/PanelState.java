package com.iflytek.news.ui.comment;

/**
 * SpeechPopupWindowManager's panel: recording, or the recognized result.
 */
enum PanelState {
    RECORD, RESULT
}
