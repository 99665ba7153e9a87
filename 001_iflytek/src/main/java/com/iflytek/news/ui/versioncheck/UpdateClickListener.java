/*
 * Click handler for the auto dialog's upgrade button: it asks the shared presenter to open the
 * version's download URL, then dismisses the dialog.
 */
package com.iflytek.news.ui.versioncheck;

import android.view.View;

final class UpdateClickListener implements View.OnClickListener {
	
	final AutoVersionCheckDialog dialog;
	
	UpdateClickListener(AutoVersionCheckDialog autoVersionCheckDialog) {
        this.dialog = autoVersionCheckDialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.updatePresenter.downloadVersion(dialog.versionInfo);
        dialog.dismiss();
    }
}
