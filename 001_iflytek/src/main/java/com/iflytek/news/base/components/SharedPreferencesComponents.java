/*
 * Lets page scripts store and read string settings in the shared SettingsManager through the
 * putString and getString actions. Any other action returns null.
 */
package com.iflytek.news.base.components;

import android.content.Context;

import com.iflytek.common.mmp.BrowserCore;
import com.iflytek.common.mmp.service.ExecResult;
import com.iflytek.common.settings.SettingsManager;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * SharedPreferences类封装
 *
 */
public final class SharedPreferencesComponents extends AbsComponents {
    private SettingsManager mSettings;

    @Override
    protected final void onInit(Context context, BrowserCore browserCore) {
        mSettings = SettingsManager.getInstance();
    }

    @Override
    protected final ExecResult onExec(String action, JSONArray params) throws JSONException {
        // putString answers with an empty ExecResult, and getString answers with "OK" and the
        // stored value.
        ExecResult r = null;
        // 保存
        if (action.equals("putString")) {
            // Index 0 is ignored: the key sits at 1 and the value at 2. So ["x","k","v"] stores v
            // under k, and a shorter array throws JSONException, which exec catches.
            String key = params.getString(1);
            String value = params.getString(2);
            mSettings.putString(key, value);
            r = new ExecResult();
        }
        // 读取
        else if (action.equals("getString")) {
            String key = params.getString(1);
            // A key that is missing reads back as an empty string, not null.
            String value = mSettings.getString(key, "");
            r = new ExecResult("OK", value);
        }
        return r;
    }

}
