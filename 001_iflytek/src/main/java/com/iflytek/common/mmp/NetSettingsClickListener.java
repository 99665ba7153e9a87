/*
 * Click handler that opens the system settings screen from the browser's context, using the
 * wireless settings action only on API levels below 14 and the general settings action otherwise.
 */
package com.iflytek.common.mmp;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.iflytek.common.log.NewsLog;

final class NetSettingsClickListener implements View.OnClickListener {
    final BrowserCore browser;

    NetSettingsClickListener(BrowserCore browser) {
        this.browser = browser;
    }

    @Override
    public final void onClick(View v) {
        Intent intent;
        if (Build.VERSION.SDK_INT < 14) {
            intent = new Intent("android.settings.WIRELESS_SETTINGS");
        } else {
            intent = new Intent("android.settings.SETTINGS");
        }

        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
        intent.addFlags(335544320);
        // If starting the activity throws, the exception is logged and the click does nothing
        // else.
        try {
            browser.context.startActivity(intent);
        } catch (Exception e) {
            NewsLog.error("BrowserCore", "startNetSetting()", e);
        }
    }
}
