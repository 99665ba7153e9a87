/*
 * Handles page-script callbacks for a BrowserCore's WebView: title and progress changes go to the
 * browser's optional listener, and alerts and geolocation requests become native dialogs. The
 * class also acts as a script-to-native bridge. Prompts whose message starts with a fixed prefix
 * are never shown; they are parsed into a service name and action, and passed with the prompt's
 * default value to BrowserCore.exec. The string exec returns is handed back to the script. Dialogs
 * appear only while the browser's window token is alive, and storage quota requests are granted by
 * doubling the requested size.
 */
package com.iflytek.common.mmp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

import com.iflytek.common.log.NewsLog;
import com.iflytek.common.util.Logger;

import org.json.JSONArray;
import org.json.JSONException;

final class BrowserChromeClient extends WebChromeClient {

    BrowserChromeClient(BrowserCore browser) {
        super();
        this.browser = browser;
    }

    final BrowserCore browser;

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        NewsLog.info("BrowserCore", "onReceivedTitle, title is " + title);
        if (this.browser.browserCoreListener != null) {
            this.browser.browserCoreListener.onReceivedTitle(view, title);
        }
        super.onReceivedTitle(view, title);
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        // WebView progress runs from 0 to 100, while Activity.setProgress expects 0 to 10000, so
        // 45 becomes 4500.
        if (this.browser.context != null && this.browser.context instanceof Activity) {
            ((Activity) this.browser.context).setProgress(newProgress * 100);
        }
        if (this.browser.browserCoreListener != null) {
            this.browser.browserCoreListener.onProgressChanged(view, newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public final boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        NewsLog.info("BrowserCore", "onJsAlert, url is " + url + " ," + "message is " + message);
        // A dialog needs a live window token; without one this returns false, so the WebView
        // handles the alert itself.
        if (this.browser.getWindowToken() != null && this.browser.getWindowToken().isBinderAlive()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.browser.getContext());
            try {
                // message may be a JSON array of [title, text]
                JSONArray ja = new JSONArray(message);
                // For ["Notice","Saved"] the title is Notice and the text is Saved; plain text, or
                // an array with fewer than two items, throws and falls through to the default
                // dialog below.
                String showInfoTitle = ja.getString(0);
                String showInfo = ja.getString(1);
                builder.setTitle(showInfoTitle);
                builder.setMessage(showInfo);
            } catch (JSONException e) {
                NewsLog.warn("BrowserCore", "onJsAlert error, so show a default dialog");
                builder.setMessage(message);
                builder.setTitle("Alert");
            }
            // Not cancelable, so OK is the only way out; its listener confirms the result and lets
            // the script continue.
            builder.setCancelable(false);
            builder.setPositiveButton(android.R.string.ok, new JsAlertListener(this, result));
            builder.create();
            builder.show();
            return true;
        }
        NewsLog.warn("BrowserCore", "onJsAlert begin, but windowToken is not valid, so return");
        return false;
    }

    @Override
    public final boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        NewsLog.info("BrowserCore", "web request begin, message is " + message
                + " , defaultValue is " + defaultValue);
        // A bridge call: the message is the prefix followed by a JSON array naming the service and
        // the action, and defaultValue carries the arguments as JSON text.
        if (message.startsWith("iflytek:")) {
            try {
                // Drops the eight-character prefix so that only the array is parsed.
                JSONArray ja = new JSONArray(message.substring(8));
                String serviceName = ja.getString(0);
                String action = ja.getString(1);
                String ret = this.browser.exec(serviceName, action, defaultValue);
                NewsLog.info("BrowserCore", "web request end, result is " + ret);
                // The confirmed string becomes the return value of the script's prompt() call.
                result.confirm(ret);
            } catch (JSONException e) {
                result.confirm("{ code: 'Error', message: 'Error' }");
                NewsLog.warn("BrowserCore", "onJsPrompt error", e);
            }
            // Both branches return true, so no prompt dialog appears for a bridge call.
            return true;
        }
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public final void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
        if (this.browser.getOSVersionCode() >= 7) {
            if (this.browser.getWindowToken() != null && this.browser.getWindowToken().isBinderAlive()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this.browser.getContext());
                builder.setMessage(origin + " wants to use your location");
                builder.setCancelable(false);
                builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Allows the origin without retaining the choice, so the user is asked
                        // again next time.
                        callback.invoke(origin, true, false);
                    }
                });
                builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.invoke(origin, false, false);
                    }
                });
                builder.show();
            } else {
                // Without a live window token the request is denied at once rather than left
                // pending.
                callback.invoke(origin, false, false);
            }
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }

    @Override
    public final void onReachedMaxAppCacheSize(long spaceNeeded, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
        if (this.browser.getOSVersionCode() >= 7) {
            // Grants twice the needed space, so a need of 5 MB raises the quota to 10 MB.
            quotaUpdater.updateQuota(spaceNeeded * 2);
        }
    }

    @Override
    public final void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota,
            long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
        if (this.browser.getOSVersionCode() >= 7) {
            // Uses the same doubling, based on the page's estimated database size.
            quotaUpdater.updateQuota(estimatedSize * 2);
        }
    }
}
