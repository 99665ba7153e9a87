/*
 * Touch listener that returns true for every event, so the touch is consumed by the view it is set
 * on.
 */
package com.iflytek.news.ui.speech.broadcast;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener implements View.OnTouchListener {
    final BroadcastActivity activity;

    ConsumeTouchListener(BroadcastActivity broadcastActivity) {
        this.activity = broadcastActivity;
    }

    @Override
    public final boolean onTouch(View arg0, MotionEvent arg1) {
        return true;
    }
}
