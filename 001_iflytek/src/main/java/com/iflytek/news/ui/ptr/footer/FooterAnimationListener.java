/*
 * Logs each start, end and repeat of the footer's spin animation under the NewsDefaultFooter tag
 * when NewsLog is enabled, and has no other effect.
 */
package com.iflytek.news.ui.ptr.footer;

import android.view.animation.Animation;

import com.iflytek.common.log.NewsLog;

final class FooterAnimationListener implements Animation.AnimationListener
{
    final DefaultFooterView footer;
    FooterAnimationListener(DefaultFooterView defaultFooterView)
    {
        super();
        this.footer = defaultFooterView;
    }

    @Override
    public final void onAnimationStart(Animation animation)
    {
        if (NewsLog.isEnabled())
            NewsLog.debug("NewsDefaultFooter", "onAnimationStart()");
    }

    @Override
    public final void onAnimationEnd(Animation animation)
    {
        if (NewsLog.isEnabled())
            NewsLog.debug("NewsDefaultFooter", "onAnimationEnd()");
    }

    @Override
    public final void onAnimationRepeat(Animation animation)
    {
        if (NewsLog.isEnabled())
            NewsLog.debug("NewsDefaultFooter", "onAnimationRepeat()");
    }
}
