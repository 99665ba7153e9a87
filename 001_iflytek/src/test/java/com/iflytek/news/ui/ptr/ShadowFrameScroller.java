/*
 * Host stand-in (Robolectric), not app code: on a device time passes between two steps of a
 * Scroller-driven animation; under Robolectric's paused clock it does not, so the pull-to-refresh
 * header (ultra-ptr's ScrollChecker re-posts itself until its Scroller ends) would step forever at
 * one instant. Here a running Scroller reaches its end in one step, leaving the clock alone.
 * robolectric.properties lists it, for the start command and the tests alike.
 */
package com.iflytek.news.ui.ptr;

import android.widget.Scroller;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(Scroller.class)
public class ShadowFrameScroller {

    @RealObject
    private Scroller scroller;

    @Implementation
    protected boolean computeScrollOffset() {
        if (scroller.isFinished()) {
            return false;
        }
        scroller.abortAnimation();
        return true;
    }
}
