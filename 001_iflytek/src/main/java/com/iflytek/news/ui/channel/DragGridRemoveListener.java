/*
 * One-shot pre-draw listener on the user grid that ends a move on the pre-Honeycomb path. On the
 * frame after the source item is removed, it detaches the floating snapshot from the decor view
 * and clears dragging.
 */
package com.iflytek.news.ui.channel;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

final class DragGridRemoveListener implements ViewTreeObserver.OnPreDrawListener {
    final TranslateEndListener outer;
    final ViewTreeObserver observer;

    DragGridRemoveListener(final TranslateEndListener outer, final ViewTreeObserver userViewTreeObserver) {
        this.outer = outer;
        this.observer = userViewTreeObserver;
    }

    @Override
    public final boolean onPreDraw() {
        observer.removeOnPreDrawListener(this);
        ((ViewGroup) outer.activity.getWindow().getDecorView()).removeView(outer.view);
        // From here on, taps on both grids are accepted again.
        outer.activity.dragging = false;

        // Returning false cancels this draw pass.
        return false;
    }
}
