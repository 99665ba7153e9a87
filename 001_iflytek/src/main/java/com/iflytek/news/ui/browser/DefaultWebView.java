/*
 * Creates a plain BrowserCore web view that turns on wide viewport and overview-mode scaling,
 * unless NetworkUtils.shouldSkipWideViewport returns true, in which case those settings keep their
 * defaults.
 */
package com.iflytek.news.ui.browser;

import android.content.Context;

import com.iflytek.common.mmp.BrowserCore;
import com.iflytek.common.util.net.NetworkUtils;

public class DefaultWebView extends BrowserCore
{
    private static final String TAG = "DefaultWebView";

    public DefaultWebView(Context context)
    {
        super(context);
        if(NetworkUtils.shouldSkipWideViewport())
        {
            return;
        } else
        {
            getSettings().setUseWideViewPort(true);
            getSettings().setLoadWithOverviewMode(true);
            return;
        }
    }
}
