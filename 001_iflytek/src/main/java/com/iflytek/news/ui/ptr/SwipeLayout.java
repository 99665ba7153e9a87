/*
 * Slides its second child, the content, between fully shown (translation 0) and collapsed
 * (translation minus its height) in response to vertical drags. The first child is the scroll
 * target that gets all other touches. dispatchTouchEvent claims moves while the target is at its
 * top or the content is not fully collapsed. On release, a Scroller animates to one end, and
 * computeScroll feeds each step through moveContent, which clamps the translation and reports the
 * visible fraction to the OffsetListener. A HideHeaderRunnable is posted on the content after
 * inflation.
 */
package com.iflytek.news.ui.ptr;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.Scroller;

public class SwipeLayout extends FrameLayout {
    private ChildScrollChecker scrollChecker;
    private boolean swipeEnabled;
    /**
     * Set when the content reaches full collapse and cleared when it is fully shown. While it is
     * set, onMeasure re-collapses partly shown content; for example, content at -100 that
     * remeasures 150 tall is moved to -150.
     */
    private boolean headerCollapsed;
    /**
     * Whether the current gesture has passed the touch slop and the target has been sent its
     * cancel. It is reset on each down.
     */
    private boolean dragStarted;
    /**
     * Whether the target has already been given a synthetic down for the current run of collapsed
     * moves, so it gets only one.
     */
    private boolean childTouched;
    View contentView;
    /**
     * First child. It receives the synthetic events and answers whether it can scroll.
     */
    private View scrollTarget;
    private float touchSlop;
    private float downY;
    private float lastY;
    /**
     * Used as the units argument of computeCurrentVelocity, where 1000 gives pixels per second.
     */
    private int maxVelocity;
    private VelocityTracker velocityTracker;
    private Scroller scroller;
    /**
     * The last clamped translation, used to skip repeated updates and listener calls.
     */
    private float lastTranslation;
    private OffsetListener swipeListener;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.maxVelocity = 1000;
        this.swipeEnabled = true;
        this.headerCollapsed = false;
        this.scroller = new Scroller(context);
        this.touchSlop = (float) ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child order is fixed. With only one child, contentView is null and dispatchTouchEvent
        // passes every touch through.
        this.scrollTarget = getChildAt(0);
        this.contentView = getChildAt(1);
        if (this.contentView != null) {
            // Posted rather than run now, so it runs later on the UI thread instead of during
            // inflation.
            this.contentView.post(new HideHeaderRunnable(this));
        }
    }

    @Override
    protected void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        // Disabling swipe also forces the content to collapse here on every measure pass that
        // finds it even partly shown.
        if (!this.swipeEnabled || this.headerCollapsed) {
            if (this.contentView != null && this.contentView.getTranslationY() > ((float) (-this.contentView.getMeasuredHeight()))) {
                this.headerCollapsed = true;
                this.contentView.setTranslationY((float) (-this.contentView.getMeasuredHeight()));
                if (this.swipeListener != null) {
                    this.swipeListener.onOffsetChanged(0.0f);
                }
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        if (!this.swipeEnabled || this.contentView == null) {
            return super.dispatchTouchEvent(motionEvent);
        }
        float y = motionEvent.getY();
        switch (motionEvent.getAction()) {
            // On down, any running snap is stopped so the finger takes over, and a fresh velocity
            // tracker starts.
            case 0:
                this.scroller.abortAnimation();
                if (this.velocityTracker != null) {
                    this.velocityTracker.recycle();
                }
                this.velocityTracker = VelocityTracker.obtain();
                this.dragStarted = false;
                // When the content is not collapsed the flag is cleared, so a collapse later in
                // this gesture hands the target a fresh down. When already collapsed, the flag
                // keeps its value.
                if (!isContentCollapsed()) {
                    this.childTouched = false;
                }
                this.downY = y;
                break;
            // On up or cancel, collapsed content needs no snap; otherwise the release picks the
            // end state.
            case 1:
            case 3:
                if (!isContentCollapsed()) {
                    float yVelocity;
                    if (this.velocityTracker != null) {
                        this.velocityTracker.computeCurrentVelocity(this.maxVelocity);
                        yVelocity = this.velocityTracker.getYVelocity();
                        this.velocityTracker.recycle();
                        this.velocityTracker = null;
                    } else {
                        yVelocity = 0.0f;
                    }
                    // Snap fully open when the visible part plus the fling velocity passes half the height, else collapse
                    int i = yVelocity + (((float) this.contentView.getMeasuredHeight()) + this.contentView.getTranslationY()) > ((float) this.contentView.getMeasuredHeight()) / 2.0f ? 1 : 0;
                    // For example, with height 200, translation -150 and velocity -300: -300 + 50
                    // is below 100, so the content collapses to -200. With velocity 0 at -60, 140
                    // exceeds 100, so it opens to 0.
                    float translationY = this.contentView.getTranslationY();
                    float measuredHeight = i == 0 ? (float) (-this.contentView.getMeasuredHeight()) : 0.0f;
                    // The Scroller tracks the translation as its y coordinate and works in whole
                    // pixels, hence the rounding.
                    this.scroller.startScroll(0, Math.round(translationY), 0, Math.round(measuredHeight - translationY));
                    invalidate();
                    break;
                }
                break;
            case 2:
                if (this.velocityTracker != null) {
                    this.velocityTracker.addMovement(motionEvent);
                }
                // Compares with the previous event's y. A larger value means the finger moves
                // down; an equal value falls into the upward branches.
                if ((y > this.lastY ? 1 : y == this.lastY ? 0 : -1) > 0) {
                    // The target counts as at its top when it cannot scroll up. On API 14 and
                    // later that is canScrollVertically(-1); below that it uses the first visible
                    // position and first child's top for an AbsListView, or scrollY for other
                    // views.
                    boolean isChildAtTop = this.scrollChecker != null ? this.scrollChecker.isChildAtTop() : (Build.VERSION.SDK_INT < 14 ? this.scrollTarget instanceof AbsListView ? ((AbsListView) this.scrollTarget).getChildCount() > 0 && (((AbsListView) this.scrollTarget).getFirstVisiblePosition() > 0 || ((AbsListView) this.scrollTarget).getChildAt(0).getTop() < ((AbsListView) this.scrollTarget).getPaddingTop()) : this.scrollTarget.getScrollY() > 0 : this.scrollTarget.canScrollVertically(-1)) ^ true;
                    if (isChildAtTop) {
                        // The content follows the finger by the same distance, and the move is
                        // consumed so the target never sees it.
                        moveContent(this.contentView.getTranslationY() + y - this.lastY);
                        // The slop is measured from the down position, so small movements shift
                        // the content before the target is cancelled.
                        if (!this.dragStarted && y - this.downY > this.touchSlop) {
                            this.dragStarted = true;
                            // Cancel the gesture the child already received
                            dispatchSyntheticEvent(this.scrollTarget, motionEvent, 3);
                        }
                        this.lastY = y;
                        return true;
                    }
                } else if (!isContentCollapsed()) {
                    moveContent(this.contentView.getTranslationY() + y - this.lastY);
                    if (!this.dragStarted && this.downY - y > this.touchSlop) {
                        this.dragStarted = true;
                        dispatchSyntheticEvent(this.scrollTarget, motionEvent, 3);
                    }
                    this.lastY = y;
                    this.childTouched = false;
                    return true;
                } else {
                    // Only the first collapsed move of a run gets the synthetic down.
                    if (!this.childTouched) {
                        this.childTouched = true;
                        // Start a fresh gesture on the child once the content is fully collapsed
                        dispatchSyntheticEvent(this.scrollTarget, motionEvent, 0);
                    }
                    this.lastY = y;
                    // The move goes to the target alone, bypassing this layout's normal dispatch.
                    return this.scrollTarget.dispatchTouchEvent(motionEvent);
                }
                break;
            default:
                break;
        }
        // Unclaimed events, including downs, ups, and downward moves while the target can still
        // scroll up, take the normal path.
        this.lastY = y;
        return super.dispatchTouchEvent(motionEvent);
    }

    /**
     * Clamps the requested translation to the range from minus the height to 0, then reports 1 +
     * translation / height. For height 200, -50 gives 0.75, 0 gives 1 and -200 gives 0.
     * headerCollapsed is updated only at the two ends, alongside the listener call.
     */
    private void moveContent(float f) {
        if (this.contentView != null) {
            if (f > 0.0f) {
                f = 0.0f;
            } else if (f < ((float) (-this.contentView.getMeasuredHeight()))) {
                f = (float) (-this.contentView.getMeasuredHeight());
            }
            // Skipping equal values avoids repeated listener calls while the finger pushes against
            // a limit.
            if (this.lastTranslation != f) {
                this.contentView.setTranslationY(f);
                if (this.swipeListener != null) {
                    float measuredHeight = f / ((float) this.contentView.getMeasuredHeight());
                    this.swipeListener.onOffsetChanged(1.0f + measuredHeight);
                    if (f == 0.0f) {
                        this.headerCollapsed = false;
                    } else if (f == ((float) (-this.contentView.getMeasuredHeight()))) {
                        this.headerCollapsed = true;
                    }
                }
            }
            this.lastTranslation = f;
        }
    }

    @Override
    public void computeScroll() {
        // While the snap runs, each frame applies the Scroller's current y as the translation and
        // requests another redraw.
        if (this.scroller.computeScrollOffset()) {
            moveContent((float) this.scroller.getCurrY());
            invalidate();
        }
    }

    /**
     * Builds an event with the original times, position and meta state but a new action (0 for
     * down, 3 for cancel), and sends it straight to the view.
     */
    private static void dispatchSyntheticEvent(View view, MotionEvent motionEvent, int i) {
        view.dispatchTouchEvent(MotionEvent.obtain(motionEvent.getDownTime(), motionEvent.getEventTime(), i, motionEvent.getX(), motionEvent.getY(), motionEvent.getMetaState()));
    }

    public final void setSwipeListener(OffsetListener offsetListener) {
        this.swipeListener = offsetListener;
    }

    /**
     * Exact float equality holds because moveContent and onMeasure set the translation to exactly
     * minus the height. A null content also counts as collapsed.
     */
    private boolean isContentCollapsed() {
        return this.contentView == null || this.contentView.getTranslationY() == ((float) (-this.contentView.getMeasuredHeight()));
    }

    public final void disableSwipe() {
        this.swipeEnabled = false;
    }

    /**
     * For a negative direction it ignores the target and reports whether the content is partly or
     * fully hidden: -40 gives true and 0 gives false. Positive directions, or disabled swiping,
     * defer to the scroll target.
     */
    @Override
    public boolean canScrollVertically(int i) {
        return (!this.swipeEnabled || this.contentView == null) ? this.scrollTarget.canScrollVertically(i) : i < 0 ? this.contentView.getTranslationY() < 0.0f : this.scrollTarget.canScrollVertically(i);
    }
}
