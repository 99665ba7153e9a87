/*
 * Robolectric tests that start the browser activity with a URL extra and drive its web view by
 * calling the callbacks the web engine would make: the view client's error callback, the chrome
 * client's geolocation prompt, and its JS prompt. Each test starts through open(), finds the
 * BrowserWebView in the window's view tree, fakes one callback, and then checks view visibility,
 * the dialog's answer or the next started activity. The prompt helper builds the
 * "iflytek:[service, action]" message that the bridge reads.
 */
package com.iflytek.news.ui.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;

import com.iflytek.news.UserSteps;
import com.iflytek.news.ui.settings.CommonSetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * BrowserActivity loads the page and shows a load error with retry; a page's call opens
 * another screen (the bridge's answers: BrowserBridgeTest).
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

    /**
     * setup() runs create, start and resume, so the page load has already been requested when this
     * returns.
     */
    private static BrowserActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class)
                .putExtra("EXTRA_URL", url);
        return Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
    }

    @Test
    public void loadsThePageAndALoadErrorShowsTheErrorViewAndATapReloads() {
        BrowserActivity activity = open("http://page.example/b.html");
        BrowserWebView web = UserSteps.find(activity.getWindow().getDecorView(), BrowserWebView.class, null);
        // The URL passed as "EXTRA_URL" must be the one the activity handed to loadUrl.
        assertEquals("http://page.example/b.html", shadowOf(web).getLastLoadedUrl());
        // Reports a failed load for the same URL straight into the activity's WebViewClient, as
        // the engine would after a failed host lookup.
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "host lookup", "http://page.example/b.html");
        BrowserView browser = (BrowserView) web.getParent();
        // The error view is taken to be the BrowserView's second child, a sibling of the web view.
        View errorView = browser.getChildAt(1);
        assertEquals(View.VISIBLE, errorView.getVisibility());
        assertEquals(View.GONE, web.getVisibility());

        // A tap on the error view reloads, so the web view becomes visible again.
        errorView.performClick();
        assertEquals(View.VISIBLE, web.getVisibility());
    }

    @Test
    public void aPageGetsTheLocationOnlyWhenTheUserAllowsIt() {
        BrowserActivity activity = open("http://page.example/b.html");
        BrowserWebView web = UserSteps.find(activity.getWindow().getDecorView(), BrowserWebView.class, null);
        // A one-element array lets the anonymous callback record its answer; null means no answer
        // yet.
        final Boolean[] allowed = {null};
        shadowOf(web).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://page.example/",
                new GeolocationPermissions.Callback() {
                    public void invoke(String origin, boolean allow, boolean retain) {
                        allowed[0] = allow;
                    }
                });
        // Still null, so the permission answer waits for the user's choice instead of being given
        // at once.
        assertNull(allowed[0]);
        AlertDialog asked = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        asked.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs work that the button click posted to the main thread before the answer is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.TRUE, allowed[0]);
    }

    private static void prompt(BrowserWebView web, String service, String action, String args) {
        shadowOf(web).getWebChromeClient().onJsPrompt(web, "http://page.example/",
                "iflytek:[\"" + service + "\",\"" + action + "\"]", args, new JsPromptResult(new JsResult.ResultReceiver() {
                    public void onJsResultComplete(JsResult r) {
                    }
                }));
    }

    @Test
    public void pageOpensAnotherScreenAndTheUserCentreEndsTheBrowser() {
        BrowserActivity activity = open("http://page.example/b.html");
        BrowserWebView web = UserSteps.find(activity.getWindow().getDecorView(), BrowserWebView.class, null);
        prompt(web, "ActivityJumpComponents", "startActivity", "[\"com.iflytek.news.ui.settings.CommonSetActivity\"]");
        // Robolectric records the intent instead of launching the activity, so only its target
        // class is checked.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonSetActivity.class.getName(), started.getComponent().getClassName());

        // The user centre named by a page after a sign-in closes the browser.
        prompt(web, "ActivityJumpComponents", "startActivity", "[\"com.iflytek.news.ui.settings.NewsSettingsActivity\"]");
        assertTrue(activity.isFinishing());
    }
}
