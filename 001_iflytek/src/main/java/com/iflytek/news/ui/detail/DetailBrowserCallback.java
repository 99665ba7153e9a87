/*
 * Browser-view callback for the news detail screen that decides how link navigations inside the
 * web view are handled and shows the activity's bottom divider when a page fails, finishes or
 * reaches full progress. Navigation decisions all go through handleOverideUrl, which tests the URL
 * in a fixed order: empty, deep-link prefix, redirect flag, then a comparison with the news item's
 * action URL. Download, page-start and title events are ignored.
 */
package com.iflytek.news.ui.detail;

import android.view.View;
import android.webkit.WebView;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.base.util.AndroidUtil;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.ui.browser.BrowserView;
import com.iflytek.skin.manager.util.ref.WeakRef;

/**
 * Holds the activity through a WeakRef, so every callback checks get() for null first.
 */
final class DetailBrowserCallback implements BrowserView.IBrowserViewCallBack {
    private final WeakRef<NewsDetailActivity> activityRef;

    DetailBrowserCallback(NewsDetailActivity activity) {
        activityRef = new WeakRef<>(activity);
    }

    @Override
    public final void onDownloadStart(String url, String userAgent) {
    }

    @Override
    public final boolean handleOverideUrl(WebView webView, String url, boolean direct) {
        boolean retValue;
        if (activityRef.get() == null) {
            retValue = false;
        } else {
            NewsLog.error("NewsDetailActivity", (new StringBuilder(
                    "handleOverideUrl() url is ")).append(url).append(" ,isRedirect is ").append(direct).toString());
            // An empty URL, or an activity that is gone, yields false without any further check.
            if (IflyHelper.isEmptyString(url)) {
                retValue = false;
            } else if (url.startsWith("dubao://")) {
                retValue = activityRef.get().openDeepLink(url);
            } else if (direct) {
                webView.loadUrl(url);
                retValue = true;
            } else if (activityRef.get().newsInfo == null) {
                retValue = false;
            } else if (url.equals(activityRef.get().newsInfo.getActionUrl())) {
                NewsLog.error("NewsDetailActivity", "handleOverideUrl() load first url, do nothing");
                retValue = false;
            } else {
                NewsLog.error("NewsDetailActivity", (new StringBuilder(
                        "handleOverideUrl() url not match, browser it | url= ")).append(url).append("actionUrl= ").append(activityRef.get().newsInfo.getActionUrl()).toString());
                AndroidUtil.openBrowser(activityRef.get(), url);
                retValue = true;
            }
        }
        return retValue;
    }

    @Override
    public final void onPageError(String url, int errorCode) {
        if (activityRef.get() != null)
            activityRef.get().setBottomDividerVisibility(View.VISIBLE);
    }

    @Override
    public final void onPageFinish(String url) {
        if (activityRef.get() != null)
            activityRef.get().setBottomDividerVisibility(View.VISIBLE);
    }

    @Override
    public final void onPageStart(String url) {
    }

    @Override
    public final void onProgressChanged(String url, int progress) {
        // Only progress exactly 100 shows the divider; intermediate values do nothing.
        if (activityRef.get() != null && progress == 100)
            activityRef.get().setBottomDividerVisibility(View.VISIBLE);
    }

    @Override
    public final void onReceivedTitle(String url, String title) {
    }
}
