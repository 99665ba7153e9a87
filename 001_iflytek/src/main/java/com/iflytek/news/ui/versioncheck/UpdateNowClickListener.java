/*
 * Upgrade click handler for the manual dialog. downloadVersion must run before dismiss, because
 * dismiss cancels the presenter and a cancelled presenter skips the download.
 */
package com.iflytek.news.ui.versioncheck;

import android.view.View;

import com.iflytek.news.business.update.VersionInfo;

final class UpdateNowClickListener implements View.OnClickListener {

    final ManualVersionCheckDialog dialog;
    final VersionInfo versionInfo;

    UpdateNowClickListener(ManualVersionCheckDialog dialog, VersionInfo versionInfo) {
        this.dialog = dialog;
        this.versionInfo = versionInfo;
    }

    @Override
    public final void onClick(View v) {
        dialog.updatePresenter.downloadVersion(versionInfo);
        dialog.dismiss();
    }
}
