/*
 * A Runnable that FontScaleCallback posts to the main handler when a scale change is cancelled; it
 * keeps a reference to that callback.
 */
package com.iflytek.news.ui.font;

final class FontResetTask
    implements Runnable
{

    final FontScaleCallback owner;

    FontResetTask(FontScaleCallback callback)
    {
        owner = callback;
    }

    @Override
    public final void run()
    {
    }
}
