/*
 * OK-button handler for the alert dialogs built by the Chrome client; it confirms the held result
 * so the page script, blocked in alert(), resumes.
 */
package com.iflytek.common.mmp;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class JsAlertListener implements DialogInterface.OnClickListener {
    final BrowserChromeClient browserChromeClient;

    final JsResult result;

    JsAlertListener(BrowserChromeClient browserChromeClient, JsResult result) {
        this.browserChromeClient = browserChromeClient;
        this.result = result;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        result.confirm();
    }

}
