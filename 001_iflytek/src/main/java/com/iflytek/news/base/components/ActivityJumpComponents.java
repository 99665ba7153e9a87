/*
 * Handles a single action, "startActivity", whose first parameter is a class name. The settings
 * activity name acts as a login signal: the hosting activity is finished and the user session is
 * marked logged in. Any other name is launched as an activity in the stored context. Every path
 * returns null.
 */
package com.iflytek.news.base.components;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.iflytek.common.log.NewsLog;
import com.iflytek.common.mmp.BrowserCore;
import com.iflytek.common.mmp.service.ExecResult;
import com.iflytek.news.base.util.AndroidUtil;
import com.iflytek.news.business.user.UserSessions;

import org.json.JSONArray;
import org.json.JSONException;

public class ActivityJumpComponents extends AbsComponents {

    private static final String TAG = "ActivityJumpComponents";

    private static final String ACTION_START = "startActivity";

    private static final String USER_CENTER_ACTIVITY = "com.iflytek.news.ui.settings.NewsSettingsActivity";

    @Override
    protected ExecResult onExec(String action, JSONArray params) throws JSONException {
        if (NewsLog.isEnabled()) {
            NewsLog.debug(TAG, "action: " + action + ", params: " + params);
        }

        if (ACTION_START.equals(action)) {
            Context ctx = getContext();

            // An empty array makes getString throw JSONException, which exec catches and logs,
            // returning null.
            String className = params.getString(0);
            if (USER_CENTER_ACTIVITY.equals(className)) {
                if (NewsLog.isEnabled()) {
                    NewsLog.debug(TAG, "login success, finish BrowseActivity.");
                }
                // The finish and the login both happen only when the context is an Activity.
                // Otherwise neither happens and only a log line is written.
                if (ctx instanceof Activity) {
                    ((Activity) ctx).finish();

                    if (NewsLog.isEnabled()) {
                        NewsLog.debug(TAG, "finish BrowseActivity success.");
                    }

                    UserSessions.getInstance().login();
                } else {
                    if (NewsLog.isEnabled()) {
                        NewsLog.debug(TAG, "finish BrowseActivity failed.");
                    }
                }
            } else {
                Intent intent = new Intent();
                // setClassName takes the package from ctx, so className must be a fully qualified
                // class in that package.
                intent.setClassName(ctx, className);
                AndroidUtil.startActivitySafely(ctx, intent);
            }

        }

        return null;
    }

    @Override
    protected void onInit(Context ctx, BrowserCore core) {

    }

}
