/*
 * Handles "setUserInfo" with a [key, value] pair. The keys userid, nickname and figureurl each map
 * to a fixed settings key, and any other key is silently ignored. The method always returns null,
 * so the page gets no confirmation.
 */
package com.iflytek.news.base.components;

import android.content.Context;

import com.iflytek.common.mmp.BrowserCore;
import com.iflytek.common.mmp.service.ExecResult;
import com.iflytek.common.settings.Settings;
import com.iflytek.common.settings.SettingsManager;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 用户信息客户端缓存封装类
 */
public class UserSessionComponents  extends AbsComponents {

    private static final String ACTION_SET_USER_INFO = "setUserInfo";

    private static final String USER_ID = "userid";
    private static final String USER_PIC = "figureurl";
    private static final String USER_NICKNAME = "nickname";

    /**
     * Fetched in onInit, so initComponents must run before any setUserInfo call.
     */
    private Settings mSetting;

    @Override
    protected ExecResult onExec(String action, JSONArray params) throws JSONException {
        if (ACTION_SET_USER_INFO.equals(action)) {
            // Both indices are required. A one-element array throws JSONException, which exec
            // catches, so nothing is stored.
            String key = params.getString(0);
            String value = params.getString(1);
            // For example, ["nickname","abc"] stores abc under com.iflytek.news.KEY_USER_NICKNAME.
            if (USER_ID.equals(key)) {
                mSetting.putString("com.iflytek.news.KEY_USER_ID", value);
            } else if (USER_NICKNAME.equals(key)) {
                mSetting.putString("com.iflytek.news.KEY_USER_NICKNAME", value);
            } else if (USER_PIC.equals(key)) {
                mSetting.putString("com.iflytek.news.KEY_USER_PIC", value);
            }
        }
        return null;
    }

    @Override
    protected void onInit(Context ctx, BrowserCore core) {
        mSetting = SettingsManager.getInstance();
    }

}
