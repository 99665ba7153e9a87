/*
 * Clears NewsShareInterface.dialog when the loading dialog is dismissed, so the next handleShare
 * call creates a new dialog instead of reusing the dismissed one.
 */
package com.iflytek.news.base.share;

import android.content.DialogInterface;

final class ShareDismissListener implements DialogInterface.OnDismissListener {
    final NewsShareInterface outer;

    ShareDismissListener(NewsShareInterface newsShareInterface) {
        outer = newsShareInterface;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        outer.dialog = null;

    }
}
