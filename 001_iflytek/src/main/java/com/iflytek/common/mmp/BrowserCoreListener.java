/*
 * Callbacks a host implements to observe and steer a BrowserCore's pages; the Chrome client
 * forwards title and progress events here.
 */
package com.iflytek.common.mmp;

import android.graphics.Bitmap;
import android.webkit.WebView;

public interface BrowserCoreListener {

    public void onReceivedTitle(WebView view, String title);

    public void onProgressChanged(WebView view, int progress);

    public void onLoadResource(WebView view, String url);

    public void onPageStarted(WebView view, String url, Bitmap favicon);

    public void onPageFinished(WebView view, String url);

    public boolean shouldOverrideUrlLoading(WebView view, String url);

    /**
     * Returning true claims the download; returning false makes the download listener open the URL
     * with a view intent.
     */
    public boolean onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
            long contentLength);

    public boolean onReceivedError(WebView view, int errorCode, String description, String failingUrl);
}
