/*
 * Touch listener that turns a gesture into a cancel once the finger has moved vertically beyond
 * the system touch slop; it always returns false, so the view still handles every event.
 */
package com.iflytek.news.ui.thumb;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 纵向移动超过触摸阈值时取消触摸事件的监听器
 */
public final class ThumbTouchSlopListener implements View.OnTouchListener {

    private float downX;

    private float downY;

    private boolean moved = false;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downX = motionEvent.getX();
                downY = motionEvent.getY();
                moved = false;
                break;
            }

            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP: {
                float deltaY = Math.abs(motionEvent.getY() - downY);

                if (deltaY > ViewConfiguration.get(view.getContext()).getScaledTouchSlop()) {
                    // Once set, moved stays true until the next down or cancel. Example: slop 24
                    // px, down at y=100, move to y=130 gives 30 > 24, so that event and every
                    // later move or up are rewritten to ACTION_CANCEL.
                    moved = true;
                }

                if (moved) {
                    // The view then sees a cancel, so no click or long press fires.
                    motionEvent.setAction(MotionEvent.ACTION_CANCEL);
                }

                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                downX = 0;
                downY = 0;
                moved = false;
                break;
            }
            default:
        }

        return false;
    }
}
