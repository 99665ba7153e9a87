/*
 * Host stand-in (Robolectric), not app code: on a device a frame's time passes between two steps
 * of a Scroller-driven animation; under Robolectric's paused clock it does not, so the pull-to-
 * refresh header (ultra-ptr's ScrollChecker re-posts itself until its Scroller ends) would step
 * forever at one instant. Each step here lets one frame (16 ms) pass first, then runs the real
 * Scroller. robolectric.properties lists it, for the start command and the tests alike.
 */
package com.iflytek.news.ui.ptr;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.os.SystemClock;
import android.widget.Scroller;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

@Implements(Scroller.class)
public class ShadowFrameScroller {

    @RealObject
    private Scroller scroller;

    @Implementation
    protected boolean computeScrollOffset() {
        SystemClock.sleep(16);
        return reflector(ScrollerReflector.class, scroller).computeScrollOffset();
    }

    @ForType(Scroller.class)
    interface ScrollerReflector {
        @Direct
        boolean computeScrollOffset();
    }
}
