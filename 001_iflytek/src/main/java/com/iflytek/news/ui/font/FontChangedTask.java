/*
 * A Runnable that FontScaleCallback posts to the main handler after a new scale is applied; it
 * keeps a reference to that callback.
 */
package com.iflytek.news.ui.font;

final class FontChangedTask
    implements Runnable
{
    final FontScaleCallback owner;
    FontChangedTask(FontScaleCallback callback)
    {
        owner = callback;
    }

    @Override
    public final void run()
    {
    }
}
