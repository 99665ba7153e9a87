/*
 * Sets up a BrowserCore web view for app pages with wide viewport and overview mode. It creates
 * four component objects, initialises each with the context and this view, and then registers it
 * under its class name. It also exposes an EnvironmentJsInterface to page scripts as
 * JSEnvironment.
 */
package com.iflytek.news.ui.browser;

import android.content.Context;

import com.iflytek.common.mmp.BrowserCore;
import com.iflytek.news.base.components.ActivityJumpComponents;
import com.iflytek.news.base.components.EnvironmentJsInterface;
import com.iflytek.news.base.components.SharedPreferencesComponents;
import com.iflytek.news.base.components.SystemComponents;
import com.iflytek.news.base.components.UserSessionComponents;

public class BrowserWebView extends BrowserCore
{
    public BrowserWebView(Context context)
    {
        super(context);
        SharedPreferencesComponents sharedpreferencescomponents;
        SystemComponents systemcomponents;
        UserSessionComponents usersessioncomponents;
        ActivityJumpComponents activityjumpcomponents;
        // Wide viewport honours the page's viewport meta tag, and overview mode zooms out until
        // the page's width fits the screen.
        getSettings().setUseWideViewPort(true);
        getSettings().setLoadWithOverviewMode(true);
        sharedpreferencescomponents = new SharedPreferencesComponents();
        // Each component is initialised before registration, so it already holds the context and
        // this view when it is registered.
        sharedpreferencescomponents.initComponents(context, this);
        registerComponents("SharedPreferencesComponents", sharedpreferencescomponents);
        systemcomponents = new SystemComponents();
        systemcomponents.initComponents(context, this);
        registerComponents("SystemComponents", systemcomponents);
        usersessioncomponents = new UserSessionComponents();
        usersessioncomponents.initComponents(context, this);
        registerComponents("UserSessionComponents", usersessioncomponents);
        activityjumpcomponents = new ActivityJumpComponents();
        activityjumpcomponents.initComponents(context, this);
        registerComponents("ActivityJumpComponents", activityjumpcomponents);
        addJavascriptInterface(new EnvironmentJsInterface(), "JSEnvironment");
    }
}
