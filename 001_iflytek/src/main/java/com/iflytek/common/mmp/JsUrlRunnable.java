/*
 * Runs a script in the browser by loading it as a javascript: URL.
 */
package com.iflytek.common.mmp;

import com.iflytek.common.log.NewsLog;

final class JsUrlRunnable implements Runnable {
    final BrowserCore browser;
    final String script;

    JsUrlRunnable(BrowserCore browser, String script) {
        this.browser = browser;
        this.script = script;
    }

    @Override
    public final void run() {
        try {
            browser.loadUrl("javascript:" + script);
        } catch (Throwable e) {
            NewsLog.warn("BrowserCore", "loadUrl error", e);
        }
    }
}
