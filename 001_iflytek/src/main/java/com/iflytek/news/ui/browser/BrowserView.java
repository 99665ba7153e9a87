/*
 * Stacks a BrowserWebView and an inflated load-failure view in one FrameLayout and switches
 * between them. A load shows the web view and progress bar. An error or SSL failure reported
 * through MyBrowserCoreListener hides both and shows the failure view, and tapping that view
 * reloads the page. initView must be called after construction and before loadUrl, and
 * setProgressView before any view switch. setChildFocusable, setVerticalScrollBarEnabled and the
 * view switches dereference mWebView, mExceptionView or mProgressView without a check. The
 * listener reads mHasTouch, mCallBack and mViewProgressHelper directly, and destroy tears all of
 * them down.
 */
package com.iflytek.news.ui.browser;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.iflytek.common.log.NewsLog;
import com.iflytek.common.util.net.NetworkUtils;
import com.iflytek.news.R;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.base.skin.customView.XProgressView;
import com.iflytek.news.ui.nightmode.NightModeManager;
import com.iflytek.skin.manager.SkinHelper;

public class BrowserView extends FrameLayout
{
    private static final String TAG = "BrowserView";
    private BrowserWebView mWebView;
    private View mExceptionView;
    private TextView mLoadErrorTip;
    /**
     * Set to true on any touch of the web view; the listener treats a navigation with no hit
     * target and no prior touch as a redirect.
     */
    protected boolean mHasTouch;
    private XProgressView mProgressView;
    /**
     * Receives page events forwarded by MyBrowserCoreListener; it may be null, and every
     * forwarding site checks for that.
     */
    IBrowserViewCallBack mCallBack;
    VitualWebViewProgressHelper mViewProgressHelper;

    public BrowserView(Context context)
    {
        super(context);
        SkinHelper.create(this).addAttr("background", R.color.white).apply(false);
        mViewProgressHelper = new VitualWebViewProgressHelper();
    }

    public void initView(Context context, boolean showCover)
    {
        // The application context is used only to inflate and measure the failure view; the web
        // view itself gets the passed context.
        Context appContext = context.getApplicationContext();
        mWebView = new BrowserWebView(context);
        if(showCover)
            setCoverLayer();
        if(NightModeManager.getInstance().isDayMode())
            mWebView.setBackgroundColor(getResources().getColor(R.color.white));
        else
            mWebView.setBackgroundColor(getResources().getColor(R.color.new_webview_black));
        SkinHelper.create(mWebView).addAttr("background", R.color.white).apply(false);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the web view is as tall as
        // its content.
        android.widget.FrameLayout.LayoutParams layoutParams = new android.widget.FrameLayout.LayoutParams(-1, -2);
        addView(mWebView, layoutParams);
        // Must follow the creation of mWebView, because it installs the core listener and the
        // touch hook on it.
        setWebview();
        mExceptionView = LayoutInflater.from(appContext).inflate(R.layout.news_load_fail_layout, null);
        android.widget.FrameLayout.LayoutParams exceptionLayoutParams = new android.widget.FrameLayout.LayoutParams(-1, -1);
        // The minimum height is the screen height minus 44dp. For example, a 1920px screen at
        // density 3 gives 1920 - 132 = 1788px.
        mExceptionView.setMinimumHeight(NetworkUtils.getScreenHeight() - ToastUtil.dpToPx(appContext, 44D));
        // 17 is Gravity.CENTER; the 40dp bottom margin lifts the centred content upward.
        exceptionLayoutParams.gravity = 17;
        exceptionLayoutParams.bottomMargin = ToastUtil.dpToPx(appContext, 40D);
        addView(mExceptionView, exceptionLayoutParams);
        // Starts hidden (8 is View.GONE); showExceptionView reveals it.
        mExceptionView.setVisibility(8);
        mLoadErrorTip = (TextView)mExceptionView.findViewById(R.id.text_view_news_load_fail_tip);
        mLoadErrorTip.setVisibility(0);
        mLoadErrorTip.setText("\u7F51\u9875\u52A0\u8F7D\u5931\u8D25");
        // A tap on the error view shows the web view again and reloads the page.
        final View.OnClickListener reloadListener = mWebView.getReloadListener();
        mExceptionView.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view)
            {
                showWebview();
                reloadListener.onClick(view);
            }
        });
    }

    public void setEventCallBack(IBrowserViewCallBack callBack)
    {
        mCallBack = callBack;
    }

    public void setProgressView(XProgressView progressView)
    {
        mProgressView = progressView;
        // The helper is null after destroy, so a later call only stores the reference.
        if(mViewProgressHelper != null)
            mViewProgressHelper.setProgressView(mProgressView);
    }

    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    private void setWebview()
    {
        NewsLog.debug("BrowserView", "setWebview()");
        // The listener is handed this view so it can forward events to mCallBack and switch to the
        // failure view.
        mWebView.setBrowserCoreListener(new MyBrowserCoreListener(this));
        mWebView.setOnTouchListener(new android.view.View.OnTouchListener() {

            @Override
            @SuppressLint("ClickableViewAccessibility")
            public final boolean onTouch(View view, MotionEvent motionEvent)
            {
                try
                {
                    mHasTouch = true;
                }
                catch(Exception exception)
                {
                    NewsLog.warn("BrowserView", "onTouch error", exception);
                }
                // Returning false leaves the event to the web view, so scrolling and link taps
                // still work; the hook only records that a touch happened.
                return false;
            }
        });
    }

    public void setCoverLayer()
    {
        // mutate() gives this drawable its own state, so the alpha change does not affect other
        // users of the colour resource; 89 of 255 is about 35% opacity.
        Drawable drawable = getResources().getDrawable(R.color.black).mutate();
        drawable.setAlpha(89);
        setForeground(drawable);
    }

    public void resetCoverLayer()
    {
        Drawable drawable = getResources().getDrawable(R.color.transparent);
        setForeground(drawable);
    }

    /**
     * Re-applies the background and, when updateCover is true, the cover layer for the current day
     * or night mode; mWebView is checked, so this may run before initView.
     */
    public void refeshSkin(boolean updateCover)
    {
        if(!NightModeManager.getInstance().isDayMode())
        {
            if(mWebView != null)
                mWebView.setBackgroundColor(getResources().getColor(R.color.new_webview_black));
            if(updateCover)
                setCoverLayer();
        } else
        {
            if(mWebView != null)
                mWebView.setBackgroundColor(getResources().getColor(R.color.white));
            if(updateCover)
                resetCoverLayer();
        }
    }

    @Override
    public void setVerticalScrollBarEnabled(boolean enabled)
    {
        super.setVerticalScrollBarEnabled(enabled);
        mWebView.setVerticalScrollBarEnabled(enabled);
    }

    private void showWebview()
    {
        // isShown is true only if the view and all its ancestors are visible, so a view not yet
        // attached still goes through the switch.
        if(mWebView == null || mWebView.isShown())
        {
            return;
        } else
        {
            mExceptionView.setVisibility(8);
            mWebView.setVisibility(0);
            // Requires setProgressView to have been called with a non-null view.
            mProgressView.setVisibility(0);
            return;
        }
    }

    final void showExceptionView()
    {
        // Returns early when the failure view is already on screen, so repeated error callbacks do
        // not redo the switch.
        if(mExceptionView == null || mExceptionView.isShown())
        {
            return;
        } else
        {
            mExceptionView.setVisibility(0);
            mWebView.setVisibility(8);
            mProgressView.setVisibility(8);
            return;
        }
    }

    public boolean tryGoBack()
    {
        // The while acts as an if: it returns false at once when there is no web view or no
        // history.
        while(mWebView == null || !mWebView.canGoBack()) 
            return false;
        mWebView.goBack();
        return true;
    }

    public boolean canGoBack()
    {
        if(mWebView == null)
            return false;
        else
            return mWebView.canGoBack();
    }

    public void loadUrl(String url)
    {
        // Empty URLs are ignored; otherwise the failure view is hidden first, so a new load after
        // an error is visible.
        if(mWebView == null || IflyHelper.isEmptyString(url))
        {
            return;
        } else
        {
            showWebview();
            mWebView.loadUrl(url);
            return;
        }
    }

    public void loadJavascript(String script)
    {
        if(mWebView == null || IflyHelper.isEmptyString(script))
        {
            return;
        } else
        {
            // The script is passed unchanged to loadUrl, so the caller supplies it in a form
            // loadUrl accepts.
            mWebView.loadUrl(script);
            return;
        }
    }

    public void setChildFocusable(boolean focusable)
    {
        // Needs initView first, because both children are dereferenced without a check.
        mWebView.setFocusable(focusable);
        mExceptionView.setFocusable(focusable);
    }

    public void destroy()
    {
        // Views are detached first, then the core listener is unhooked before the web view is
        // destroyed; the helper loses its progress view so it holds no reference to the bar.
        removeAllViews();
        if(mWebView != null)
        {
            mWebView.setBrowserCoreListener(null);
            mWebView.destroy();
            mWebView = null;
        }
        if(mViewProgressHelper != null)
        {
            mViewProgressHelper.setProgressView(null);
            mViewProgressHelper = null;
        }
        mExceptionView = null;
    }

    /**
     * Implemented by the hosting screen; a true result from handleOverideUrl makes
     * MyBrowserCoreListener skip its own loading.
     */
    public interface IBrowserViewCallBack
    {

        public abstract boolean handleOverideUrl(WebView webView, String url, boolean isRedirect);

        public abstract void onDownloadStart(String url, String fileName);

        public abstract void onPageError(String url, int errorCode);

        public abstract void onPageFinish(String url);

        public abstract void onPageStart(String url);

        public abstract void onProgressChanged(String url, int progress);

        public abstract void onReceivedTitle(String url, String title);
    }
}
