/*
 * One-shot pre-draw listener on the recommend grid that ends a move on the pre-Honeycomb path. On
 * the frame after the selected item is removed, it detaches the snapshot from the decor view and
 * clears dragging.
 */
package com.iflytek.news.ui.channel;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

final class OtherGridRemoveListener implements ViewTreeObserver.OnPreDrawListener {
    final TranslateEndListener outer;
    final ViewTreeObserver observer;

    OtherGridRemoveListener(final TranslateEndListener outer, final ViewTreeObserver recommendViewTreeObserver) {
        this.outer = outer;
        this.observer = recommendViewTreeObserver;
    }

    @Override
    public final boolean onPreDraw() {
        observer.removeOnPreDrawListener(this);
        ((ViewGroup) outer.activity.getWindow().getDecorView()).removeView(outer.view);
        // From here on, taps on both grids are accepted again.
        outer.activity.dragging = false;

        return false;
    }
}
