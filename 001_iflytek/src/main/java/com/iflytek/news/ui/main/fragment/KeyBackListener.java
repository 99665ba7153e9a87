/*
 * Back-key listener that ItemLongClickListener sets on the RecyclerView. It reads the editing flag
 * three owners up, and on a back release it posts BackPressRunnable on BusChannel.v and consumes
 * the key. Any other key event returns false and passes on.
 */
package com.iflytek.news.ui.main.fragment;

import android.view.KeyEvent;
import android.view.View;

import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;

final class KeyBackListener implements View.OnKeyListener {
    final ItemLongClickListener owner;

    KeyBackListener(ItemLongClickListener listener) {
        this.owner = listener;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Back key released (ACTION_UP, KEYCODE_BACK) while editing
        if ((this.owner.owner.owner.editing) && (event.getAction() == 1) && (4 == keyCode)) {
            EventBuses.getBus(BusChannel.v).post(new BackPressRunnable());
            return true;
        }
        return false;
    }
}
