/*
 * A runnable that carries a context, a message and a flag, so that ToastUtil.showToast can be
 * called later, for example after being posted to a Handler.
 */
package com.iflytek.news.base.util;

import android.content.Context;

/**
 * 
 * @Description: 显示mesage的runnable
 */
final class MessageRunnable implements Runnable {

    final Context context;
    final String message;
    final boolean hasData;

    MessageRunnable(Context context, String message, boolean hasData) {

        this.context = context;
        this.message = message;
        this.hasData = hasData;

    }

    @Override
    public final void run() {
        ToastUtil.showToast(context, message, hasData);
    }
}
