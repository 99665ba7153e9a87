/*
 * Click handler for the ignore button: it records the dialog's version as ignored through the
 * shared presenter, then closes the dialog.
 */
package com.iflytek.news.ui.versioncheck;

import android.view.View;

final class IgnoreClickListener implements View.OnClickListener {
	
	final AutoVersionCheckDialog dialog;

    IgnoreClickListener(AutoVersionCheckDialog autoVersionCheckDialog) {
        this.dialog = autoVersionCheckDialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.updatePresenter.ignoreVersion(dialog.versionInfo);
        dialog.dismiss();
    }
    
}
