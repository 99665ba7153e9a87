/*
 * Click handler set on the footer's loading area. Its onClick does nothing, so taps while loading
 * have no effect.
 */
package com.iflytek.news.ui.ptr.footer;

import android.view.View;

final class LoadingClickListener implements View.OnClickListener {
    final DefaultFooterView footer;
    LoadingClickListener(final DefaultFooterView defaultFooterView)
    {
        super();
        this.footer = defaultFooterView;
    }

    @Override
    public final void onClick(final View v)
    {
    }
}
