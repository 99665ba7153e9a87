/*
 * Runnable that DefaultHeaderView posts one second after showing a tip. It finishes the refresh of
 * the saved frame and then clears the saved frame.
 */
package com.iflytek.news.ui.ptr.header;

final class HideTipRunnable implements Runnable {
    final DefaultHeaderView header;
    HideTipRunnable(DefaultHeaderView defaultHeaderView)
    {
        super();
        this.header = defaultHeaderView;
    }

    @Override
    public final void run()
    {
        // The null check makes a second run a no-op, because the first run clears pendingLayout.
        if (header.pendingLayout != null) {
            header.pendingLayout.refreshComplete();
            header.pendingLayout = null;
        }
    }
}
