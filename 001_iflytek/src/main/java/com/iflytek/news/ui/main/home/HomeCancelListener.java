/*
 * Passes a cancel of the loading dialog to its HomeIntentHelper, whose cancelled flag then makes
 * it drop the news detail reply that arrives afterwards.
 */
package com.iflytek.news.ui.main.home;

import android.content.DialogInterface;

import com.iflytek.common.log.NewsLog;

final class HomeCancelListener implements DialogInterface.OnCancelListener {
    final HomeIntentHelper owner;

    HomeCancelListener(HomeIntentHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        NewsLog.debug("HomeIntentHelper", "onCancel");
        owner.setCancelled(true);
    }
}
