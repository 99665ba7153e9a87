/*
 * Runnable posted by ToastBuilder.show() that displays the owner's toast on the main thread,
 * unless the owner has been destroyed by then.
 */
package com.iflytek.news.ui.common;

final class ToastShowTask
    implements Runnable
{

    final ToastBuilder owner;

    ToastShowTask(ToastBuilder toastattributebuilder)
    {
        owner = toastattributebuilder;
    }

    @Override
	public final void run()
    {
        if(!owner.destroyed)
            owner.toast.show();
    }
}
