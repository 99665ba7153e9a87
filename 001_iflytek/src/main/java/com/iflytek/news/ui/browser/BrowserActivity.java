/*
 * Hosts a full-screen page browser that loads the URL from the intent's EXTRA_URL extra into a
 * BrowserView, both on creation and on every new intent. The back key and the title bar's left
 * button both try to step back in the web history first. They fall through to the base activity
 * only when there is nothing to go back to. The view's callback counts each intercepted navigation
 * and records whether any was a redirect. tryGoBack reads those two fields to decide when to
 * reveal an extra close button in the title bar.
 */
package com.iflytek.news.ui.browser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.R;
import com.iflytek.news.ui.common.BaseActivity;
import com.iflytek.news.ui.nightmode.NightModeManager;

public final class BrowserActivity extends BaseActivity
{
    private static final String TAG = "BrowserActivity";
    private BrowserView mBrowserView;
    private String mCurrentUrl;

    /**
     * Incremented once for each navigation the view's listener intercepts; starts at 0 and nothing
     * in this class resets it, not even on a new intent.
     */
    int mLoadedUrlCount;
    /**
     * Becomes true once any intercepted navigation is classified as a redirect, and this class
     * never sets it back.
     */
    boolean hasRedirect;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        NewsLog.debug("BrowserActivity", "onCreate()");
        super.onCreate(savedInstanceState);
        // initView must run before handleIntent, because handleIntent dereferences mBrowserView.
        initView(this);
        handleIntent(getIntent());
    }

    @Override
    protected final void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent)
    {
        // BrowserView.loadUrl returns without loading when IflyHelper.isEmptyString reports this
        // value empty, so the page stays blank.
        mCurrentUrl = intent.getStringExtra("EXTRA_URL");
        NewsLog.debug("BrowserActivity", (new StringBuilder("loading url:")).append(mCurrentUrl).toString());
        mBrowserView.loadUrl(mCurrentUrl);
    }

    private void initView(Context context)
    {
        mBrowserView = new BrowserView(context);
        // In night mode this passes true, so the view draws a translucent black cover over the
        // page.
        if(!NightModeManager.getInstance().isDayMode())
            mBrowserView.initView(context, true);
        else
            mBrowserView.initView(context, false);
        setContentView(mBrowserView);
        mBrowserView.setEventCallBack(mCallBack);
        // The base activity's progress bar goes to the view's progress helper, which the listener
        // drives during page loads.
        mBrowserView.setProgressView(getProgressView());
        showFinishBtnInit();
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event)
    {
        // Action 1 is KeyEvent.ACTION_UP and key code 4 is KEYCODE_BACK; the key is consumed only
        // when the web view actually stepped back.
        if(event.getAction() == 1 && keyCode == 4 && tryGoBack())
            return true;
        else
            return super.onKeyUp(keyCode, event);
    }

    @Override
    protected final void onDestroy()
    {
        NewsLog.debug("BrowserActivity", "onDestroy()");
        // tryGoBack checks this field for null, so clearing it here makes later back presses fall
        // through to the base class.
        if(mBrowserView != null)
        {
            mBrowserView.destroy();
            mBrowserView = null;
        }
        super.onDestroy();
    }

    @Override
    public final boolean onClickTitleLeftButton()
    {
        if(tryGoBack())
            return true;
        else
            return super.onClickTitleLeftButton();
    }

    @Override
    protected final boolean isSupportSlideFinish()
    {
        return true;
    }

    @Override
    public final boolean isSupportSkinChange()
    {
        return true;
    }

    /**
     * Adds a close icon to the title bar's left area that finishes the activity outright, then
     * hides it (8 is View.GONE) until tryGoBack reveals it.
     */
    private void showFinishBtnInit()
    {
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.drawable.news_ic_browser_close);
        addLeftContent(imageView, new View.OnClickListener() {

            @Override
            public final void onClick(View view)
            {
                finish();
            }
        });
        setLeftContentVisibility(8);
    }

    private boolean tryGoBack()
    {
        boolean result;
        if(mBrowserView != null)
        {
            // True only when the web view had history and went back. Example: with one intercepted
            // link (count 1) and no redirect, a successful back keeps the close button hidden.
            // Once the count reaches 2, or any redirect has been seen, the next successful back
            // shows it (0 is View.VISIBLE).
            result = mBrowserView.tryGoBack();
            NewsLog.debug("BrowserActivity", (new StringBuilder("result= ")).append(result).append(" mcount= ").append(mLoadedUrlCount).append(" cangoback: ").append(mBrowserView.canGoBack()).toString());
            // show the close button once going back can no longer leave the page in one step
            if(result && (hasRedirect || mLoadedUrlCount > 1))
                setLeftContentVisibility(0);
        } else
        {
            result = false;
        }
        return result;
    }

    /**
     * Only handleOverideUrl does anything here. It returns false, so MyBrowserCoreListener goes on
     * to load the URL in place or open it in the system browser.
     */
    private BrowserView.IBrowserViewCallBack mCallBack = new BrowserView.IBrowserViewCallBack() {

        @Override
        public final void onDownloadStart(String url, String fileName)
        {
        }

        @Override
        public final void onPageError(String url, int errorCode)
        {
        }

        @Override
        public final void onPageFinish(String url)
        {
        }

        @Override
        public final void onPageStart(String url)
        {
        }

        @Override
        public final void onProgressChanged(String url, int progress)
        {
        }

        @Override
        public final void onReceivedTitle(String url, String title)
        {
        }

        @Override
        public final boolean handleOverideUrl(WebView webView, String url, boolean isRedirect)
        {
            mLoadedUrlCount = 1 + mLoadedUrlCount;
            if(isRedirect)
                hasRedirect = true;
            return false;
        }
    };

    public BrowserActivity()
    {
        mLoadedUrlCount = 0;
        hasRedirect = false;
    }
}
