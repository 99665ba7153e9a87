/*
 * Decides what happens to a download started in the WebView. The BrowserCore's listener gets first
 * choice, and when it is absent or declines, the URL goes to the system as a view intent.
 */
package com.iflytek.common.mmp;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import com.iflytek.common.log.NewsLog;
import com.iflytek.common.util.Logger;

public final class BrowserDownloadListener implements DownloadListener {
    final BrowserCore browser;

    public BrowserDownloadListener(BrowserCore browser) {
        this.browser = browser;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
            long contentLength) {
        NewsLog.info("BrowserCore", "onDownloadStart url is " + url + " ,mimetype is "
                + mimetype + " ," + "contentLength is " + contentLength);
        boolean ret = false;
        if (this.browser.browserCoreListener != null) {
            ret = this.browser.browserCoreListener.onDownloadStart(url, userAgent, contentDisposition, mimetype,
                    contentLength);
        }
        // Also reached when no listener is set, because ret stays false.
        if (!ret) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            try {
                this.browser.context.startActivity(intent);
            } catch (Exception ex) {
                // A failure, such as no app handling the URL, is logged and dropped so the page
                // keeps running.
                NewsLog.info("BrowserCore", "startActivity error", ex);
            }
        }
    }
}
