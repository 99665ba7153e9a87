/*
 * Tests DefaultWebView's JS bridge without an activity. A component is initialised with the view,
 * registered under a name, and then reached by calling the chrome client's onJsPrompt with
 * "iflytek:[service, action]" and a JSON-array argument string. The string that the bridge writes
 * into the JsPromptResult is the answer under test. SettingsManager is initialised first, before
 * the preferences component is used.
 */
package com.iflytek.news.ui.browser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;

import com.iflytek.common.settings.SettingsManager;
import com.iflytek.news.base.components.SharedPreferencesComponents;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A page calls the JS bridge through prompt("iflytek:[service, action]", args). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BrowserBridgeTest {

    private static String prompt(DefaultWebView web, String service, String action, String args) {
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        JsPromptResult result = new JsPromptResult(new JsResult.ResultReceiver() {
            public void onJsResultComplete(JsResult r) {
            }
        });
        chrome.onJsPrompt(web, "http://page.example/", "iflytek:[\"" + service + "\",\"" + action + "\"]",
                args, result);
        // The result is read right after onJsPrompt returns, so the bridge must set it during that
        // call.
        return result.getStringResult();
    }

    @Test
    public void componentAnswersAndUnknownComponentGivesError() {
        SettingsManager.initialize(RuntimeEnvironment.getApplication());
        DefaultWebView web = new DefaultWebView(RuntimeEnvironment.getApplication());
        SharedPreferencesComponents prefs = new SharedPreferencesComponents();
        // The component gets the context and the web view before it is registered under its name.
        prefs.initComponents(RuntimeEnvironment.getApplication(), web);
        web.registerComponents("SharedPreferencesComponents", prefs);

        // putString stores "large" under group "news" and key "font". The getString on the same
        // pair then answers with message "large", which shows the value went through the
        // preferences and back.
        assertEquals("{code:\"OK\",message:\"OK\"}",
                prompt(web, "SharedPreferencesComponents", "putString", "[\"news\",\"font\",\"large\"]"));
        assertEquals("{code:\"OK\",message:\"large\"}",
                prompt(web, "SharedPreferencesComponents", "getString", "[\"news\",\"font\"]"));
        // A name that is neither registered nor a loadable service class.
        assertEquals("{code:\"Error\",message:\"Error\"}",
                prompt(web, "NoSuchComponents", "start", "[]"));
    }
}
