/*
 * Touch listener for the recording popup's mask: a press on it cancels the recording through
 * SpeechCommentController.
 */
package com.iflytek.news.ui.comment;

import android.view.MotionEvent;
import android.view.View;

import com.iflytek.news.business.comment.SpeechCommentController;

/**
 * SpeechPopupWindowManager事件响应Listener
 */
final class PopupTouchListener implements View.OnTouchListener {
    final SpeechPopupWindowManager owner;

    PopupTouchListener(SpeechPopupWindowManager owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                SpeechCommentController.getInstance().cancelRecord(true);
                // Returning false leaves the touch unconsumed, so the view's other touch handling
                // still runs.
                return false;
        }
        return false;
    }
}
