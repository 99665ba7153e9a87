/*
 * Runnable that, when run, moves the layout's content view up by its own measured height, so the
 * content sits fully above its top edge.
 */
package com.iflytek.news.ui.ptr;

final class HideHeaderRunnable implements Runnable
{
    final SwipeLayout layout;
    HideHeaderRunnable(SwipeLayout swipeLayout)
    {
        super();
        this.layout = swipeLayout;
    }

    @Override
    public final void run()
    {
        layout.contentView.setTranslationY(-layout.contentView.getMeasuredHeight());
    }
}
