/*
 * Reloads the browser on click, dropping any click that comes within one second of the last
 * accepted one, timed through a static field on BrowserCore.
 */
package com.iflytek.common.mmp;

import android.view.View;

import com.iflytek.common.log.NewsLog;

final class ReloadClickListener implements View.OnClickListener {
    final BrowserCore browser;

    ReloadClickListener(BrowserCore browser) {
        this.browser = browser;
    }

    @Override
    public final void onClick(View v) {
        // Ignore repeated clicks within one second
        if (BrowserCore.lastClickTime == -1) {
            // A value of -1 means no earlier click, so the first click always reloads.
            BrowserCore.lastClickTime = System.currentTimeMillis();
        } else {
            long now = System.currentTimeMillis();
            // Rejected clicks keep the old timestamp: after an accepted click at 5000 ms, one at
            // 5800 is dropped and one at 6001 reloads.
            if (now - BrowserCore.lastClickTime <= 1000) {
                NewsLog.info("BrowserCore", "You clicked too fast...");
                return;
            }

            BrowserCore.lastClickTime = now;
        }

        this.browser.reload();
    }
}
