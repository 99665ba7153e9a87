/*
 * Logs each start, end, cancel and repeat of the header's rotation animator under the
 * NewsCommonHeader tag when NewsLog is enabled, and has no other effect.
 */
package com.iflytek.news.ui.ptr.header;

import android.animation.Animator;

import com.iflytek.common.log.NewsLog;

final class HeaderAnimatorListener implements Animator.AnimatorListener
{
    final DefaultHeaderView header;

    HeaderAnimatorListener(DefaultHeaderView commonHeader)
    {
        super();
        this.header = commonHeader;
    }

    public final void onAnimationCancel(Animator animator)
    {
        if (NewsLog.isEnabled())
            NewsLog.debug("NewsCommonHeader", "onAnimationCancel()");
    }

    /**
     * The animator repeats without end, so this fires only after an explicit end() from the
     * header.
     */
    public final void onAnimationEnd(Animator animator)
    {
        if (NewsLog.isEnabled())
            NewsLog.debug("NewsCommonHeader", "onAnimationEnd()");
    }

    public final void onAnimationRepeat(Animator animator)
    {
        // Fires once per 800 ms turn while the header spinner runs.
        if (NewsLog.isEnabled())
            NewsLog.debug("NewsCommonHeader", "onAnimationRepeat()");
    }

    public final void onAnimationStart(Animator animator)
    {
        if (NewsLog.isEnabled())
            NewsLog.debug("NewsCommonHeader", "onAnimationStart()");
    }
}
