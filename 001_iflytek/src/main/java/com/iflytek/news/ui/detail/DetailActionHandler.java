/*
 * Confirm-dialog handler whose positive answer marks the main state ready and adds the activity's
 * video view before the base positive handling runs and supplies the result.
 */
package com.iflytek.news.ui.detail;

import com.iflytek.news.ui.dialog.ConfirmHandler;
import com.iflytek.news.ui.main.MainState;

final class DetailActionHandler extends ConfirmHandler {
    final NewsDetailActivity activity;

    DetailActionHandler(NewsDetailActivity detail) {
        super();
        activity = detail;
    }

    @Override
    public final boolean onPositive() {
        MainState.markReady();
        activity.addVideoView();
        return super.onPositive();
    }
}
