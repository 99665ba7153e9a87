/*
 * Click handler for the footer's idle area that asks the footer's bound list to load more.
 */
package com.iflytek.news.ui.ptr.footer;

import android.view.View;

/**
 * 默认Footer View触发加载更多的事件处理
 */
final class IdleClickListener implements View.OnClickListener {
    final DefaultFooterView footer;
    IdleClickListener(final DefaultFooterView defaultFooterView)
    {
        super();
        this.footer = defaultFooterView;
    }

    @Override
    public final void onClick(final View v)
    {
        // Throws a NullPointerException if setListView was never called on the footer.
        footer.listView.autoLoadMore2();
    }
}
