/*
 * Click handler set on the footer's no-more area. Its onClick does nothing, so taps on that area
 * have no effect.
 */
package com.iflytek.news.ui.ptr.footer;

import android.view.View;

final class NoMoreClickListener implements View.OnClickListener
{
    final DefaultFooterView footer;
    NoMoreClickListener(final DefaultFooterView defaultFooterView)
    {
        super();
        this.footer = defaultFooterView;
    }

    @Override
    public final void onClick(final View v)
    {
    }
}
