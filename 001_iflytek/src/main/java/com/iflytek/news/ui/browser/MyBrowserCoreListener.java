/*
 * Receives web engine events for one BrowserView and routes them. Navigations are filtered by URL
 * scheme, classified as clicks or redirects, and offered to the view's callback. They are then
 * loaded in place, sent to the system browser, or handed to another app. Page start, progress,
 * finish and errors drive the view's progress helper, and errors and SSL failures switch the view
 * to its failure screen. Every handler does nothing once the view reference yields null. Downloads
 * are passed to an external app by URL, with a toast.
 */
package com.iflytek.news.ui.browser;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.iflytek.common.mmp.BrowserCoreListener;
import com.iflytek.common.log.NewsLog;
import com.iflytek.news.base.util.AndroidUtil;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.skin.manager.util.ref.WeakRef;

class MyBrowserCoreListener
    implements BrowserCoreListener
{
    private final WeakRef<BrowserView> mBrowserViewRef;

    MyBrowserCoreListener(BrowserView browserView)
    {
        mBrowserViewRef = new WeakRef<BrowserView>(browserView);
    }

    /**
     * Accepts URLs that start with http, file, about or dubao; the match is case-sensitive. For
     * example, "tel:123" fails every prefix and returns false, which sends it out as an intent.
     * The result is also false when the view is gone.
     */
    private boolean checkUrl(String url)
    {
        boolean valid = false;
        if(mBrowserViewRef.get() != null)
            if(url.startsWith("http") || url.startsWith("https") || url.startsWith("file") || url.startsWith("about") || url.startsWith("dubao"))
                valid = true;
            else
                NewsLog.debug("BrowserView", "checkUrl is false");
        return valid;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url)
    {
        boolean isRedirect = false;
        boolean handled;
        // A false result lets the web view load the URL itself; that happens when the view is gone
        // or the arguments are missing or empty.
        if(mBrowserViewRef.get() == null)
            handled = false;
        else
        if(webView == null || IflyHelper.isEmptyString(url))
        {
            NewsLog.debug("BrowserView", "shouldOverrideUrlLoading() param is null");
            handled = false;
        } else
        {
            Context context = webView.getContext();
            if(!checkUrl(url))
            {
                // 0x10000000 is FLAG_ACTIVITY_NEW_TASK, which lets the start succeed even from a
                // non-activity context. If no app handles the URL, the exception is only logged,
                // and the navigation still counts as handled.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                intent.addFlags(0x10000000);
                try
                {
                    context.startActivity(intent);
                }
                catch(Exception exception)
                {
                    NewsLog.debug("BrowserView", (new StringBuilder("startActivity error, url = ")).append(url).toString(), exception);
                }
                NewsLog.debug("BrowserView", "shouldOverrideUrlLoading() go to other app");
            } else
            {
                // Describes what was under the last touch; type 0 is HitTestResult.UNKNOWN_TYPE,
                // meaning no link or image was hit.
                WebView.HitTestResult hitTestResult = webView.getHitTestResult();
                int type = -1;
                String extra = "undefined";
                if(hitTestResult != null)
                {
                    type = hitTestResult.getType();
                    extra = hitTestResult.getExtra();
                }
                // a navigation without a hit target that the user did not touch is treated as a redirect
                if(hitTestResult == null)
                {
                    isRedirect = true;
                } else
                if(type == 0 && TextUtils.isEmpty(extra) && !mBrowserViewRef.get().mHasTouch)
                {
                    // Reached only when mHasTouch is already false. Once a touch sets it to true
                    // it stays true, so later navigations with no hit target count as clicks.
                    mBrowserViewRef.get().mHasTouch = false;
                    isRedirect = true;
                }
                // Example: a page script that changes location before any touch gives type 0, an
                // empty extra and mHasTouch false. isRedirect is then true, and unless the
                // callback claims the URL, it opens in the system browser.
                NewsLog.error("BrowserView", (new StringBuilder("shouldOverrideUrlLoading begin, url is ")).append(url).append(" ,type is ").append(type).append(" ,extra is ").append(extra).append(" isRedirect= ").append(isRedirect).toString());
                // The callback gets first say, and a true result stops here; otherwise redirects
                // go to the system browser and clicks load in this web view. BrowserActivity's
                // callback always returns false, so it only counts.
                if(mBrowserViewRef.get().mCallBack != null && mBrowserViewRef.get().mCallBack.handleOverideUrl(webView, url, isRedirect))
                    NewsLog.debug("BrowserView", "shouldOverrideUrlLoading() bisiness handled, do nothing");
                else
                if(isRedirect)
                    AndroidUtil.openBrowser(context, url);
                else
                    webView.loadUrl(url);
            }
            // Every path past the argument check returns true, telling the web view not to load
            // the URL itself because this method already routed it.
            handled = true;
        }
        return handled;
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon)
    {
        if(mBrowserViewRef.get() == null)
            return;
        NewsLog.debug("BrowserView", (new StringBuilder("onPageStarted() | url=")).append(url).toString());
        if(mBrowserViewRef.get().mViewProgressHelper != null)
            mBrowserViewRef.get().mViewProgressHelper.handleProgress(0, 1);
        if(mBrowserViewRef.get().mCallBack != null)
            mBrowserViewRef.get().mCallBack.onPageStart(url);
    }

    @Override
    public void onProgressChanged(WebView webView, int progress)
    {
        if(mBrowserViewRef.get() == null)
            return;
        if(mBrowserViewRef.get().mViewProgressHelper != null)
            mBrowserViewRef.get().mViewProgressHelper.handleProgress(progress, 1);
        if(mBrowserViewRef.get().mCallBack != null)
            mBrowserViewRef.get().mCallBack.onProgressChanged(webView.getUrl(), progress);
    }

    @Override
    public void onPageFinished(WebView webView, String url)
    {
        if(mBrowserViewRef.get() == null)
            return;
        NewsLog.debug("BrowserView", (new StringBuilder("onPageFinished() | url=")).append(url).toString());
        if(mBrowserViewRef.get().mViewProgressHelper != null)
            mBrowserViewRef.get().mViewProgressHelper.handleProgress(100, 1);
        if(mBrowserViewRef.get().mCallBack != null)
            mBrowserViewRef.get().mCallBack.onPageFinish(url);
    }

    @Override
    public void onLoadResource(WebView webView, String url)
    {
    }

    @Override
    public boolean onReceivedError(WebView webView, int errorCode, String description, String failingUrl)
    {
        if(mBrowserViewRef.get() == null)
            return false;
        NewsLog.debug("BrowserView", (new StringBuilder("onReceivedError() code=")).append(errorCode).append("| url=").append(failingUrl).append("| descript=").append(description).toString());
        if(mBrowserViewRef.get().mViewProgressHelper != null)
            mBrowserViewRef.get().mViewProgressHelper.handleProgress(100, 0);
        mBrowserViewRef.get().showExceptionView();
        if(mBrowserViewRef.get().mCallBack != null)
            mBrowserViewRef.get().mCallBack.onPageError(failingUrl, errorCode);
        return true;
    }

    @Override
    public boolean onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength)
    {
        if(mBrowserViewRef.get() == null)
        {
            return false;
        } else
        {
            NewsLog.info("BrowserView", (new StringBuilder("onDownloadStart begin, url is ")).append(url).append(", contentDisposition is ").append(contentDisposition).toString());
            // The file name only reaches the callback; the download itself is handed to another
            // app by URL.
            String fileName = IflyHelper.getFileName(url, contentDisposition);
            AndroidUtil.openExternalUrl(mBrowserViewRef.get().getContext(), url);
            ToastUtil.show(mBrowserViewRef.get().getContext(), "\u5DF2\u5F00\u59CB\u4E3A\u60A8\u4E0B\u8F7D...");
            if(mBrowserViewRef.get().mCallBack != null)
                mBrowserViewRef.get().mCallBack.onDownloadStart(url, fileName);
            return true;
        }
    }

    @Override
    public void onReceivedTitle(WebView webView, String title)
    {
        if(mBrowserViewRef.get() == null)
            return;
        NewsLog.debug("BrowserView", (new StringBuilder("onReceivedTitle() | title=")).append(title).toString());
        if(mBrowserViewRef.get().mCallBack != null)
            mBrowserViewRef.get().mCallBack.onReceivedTitle(webView.getUrl(), title);
    }

    public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError sslError)
    {
        if(mBrowserViewRef.get() == null)
            return;
        NewsLog.debug("BrowserView", "onReceivedSslError()");
        if(mBrowserViewRef.get().mViewProgressHelper != null)
            mBrowserViewRef.get().mViewProgressHelper.handleProgress(100, 0);
        mBrowserViewRef.get().showExceptionView();
        if(mBrowserViewRef.get().mCallBack != null)
        {
            // The callback receives the original URL and the SslError primary error code in place
            // of a network error code.
            String url = webView.getOriginalUrl();
            int error = sslError.getPrimaryError();
            mBrowserViewRef.get().mCallBack.onPageError(url, error);
        }
    }
}
