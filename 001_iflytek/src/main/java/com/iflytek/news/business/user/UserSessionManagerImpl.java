/*
 * Keeps the login session in memory and mirrors it in settings storage under three keys: user id,
 * nickname and picture. The constructor and login read those keys, and a non-empty user id means a
 * user is logged in. saveUser writes the keys and then calls login, and logout clears them. A
 * switch made through login or logout posts a UserStateChangeEvent on the USER bus carrying the
 * time recorded by the last showDialog, so a listener can match the change to the dialog it
 * opened.
 */
package com.iflytek.news.business.user;

import android.app.Activity;

import com.iflytek.common.settings.Settings;
import com.iflytek.common.settings.SettingsManager;
import com.iflytek.common.util.StringUtils;
import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.business.user.model.UserInfo2;
import com.iflytek.news.ui.dialog.LoginDialog;

/**
 * 用户会话管理器实现。
 *
 */
public final class UserSessionManagerImpl implements UserSessionManager {
    /**
     * 缓存存取器
     */
    private Settings cache;
    /**
     * 是否为匿名用户。
     */
    private boolean anonymous = true;
    /**
     * -1 means no login dialog is pending; showDialog sets this to the current time, and both
     * login and logout reset it after posting.
     */
    private long loginTime = -1;
    // 当前用户
    private UserInfo2 user;

    /**
     * 供 SessionHolder 创建单例。
     */
    UserSessionManagerImpl(byte marker) {
        this();
    }

    /**
     * 构造函数。
     */
    private UserSessionManagerImpl() {
        this.cache = SettingsManager.getInstance();
        loadCache();
    }

    /**
     * 读取本地缓存。
     */
    private void loadCache() {
        if (NewsLog.isEnabled()) {
            NewsLog.debug("UserSessionManagerImpl", "begin to load user cache.");
        }
        // Only a non-empty user id decides the state; the nickname and picture are copied without
        // any check.
        final String userId = this.cache.getString2("com.iflytek.news.KEY_USER_ID");
        if (StringUtils.isEmpty((CharSequence) userId)) {
            if (NewsLog.isEnabled()) {
                NewsLog.debug("UserSessionManagerImpl", "user cache does't exist, user is anonymous.");
            }
            this.user = null;
            anonymous = true;
        } else {
            final UserInfo2 userInfo = new UserInfo2();
            userInfo.setUserId(userId);
            userInfo.setNickName(this.cache.getString2("com.iflytek.news.KEY_USER_NICKNAME"));
            userInfo.setUserPic(this.cache.getString2("com.iflytek.news.KEY_USER_PIC"));
            this.user = userInfo;
            anonymous = false;

            if (NewsLog.isEnabled()) {
                NewsLog.debug("UserSessionManagerImpl", "user cache exist, user info: " + userInfo);
            }
        }
    }

    @Override
    public boolean isAnonymous() {
        return anonymous;
    }

    @Override
    public void login() {
        // While a user is logged in, this returns at once, so saveUser in that state only updates
        // storage and the in-memory user keeps its old values.
        if (anonymous) {
            loadCache();
            // If storage still holds no user id, no event is posted and loginTime stays set for a
            // later attempt.
            if(!anonymous) {
                if (NewsLog.isEnabled()) {
                    NewsLog.debug("UserSessionManagerImpl", "user logined, post EventUserStateChange.");
                }
                EventBuses.getBus(BusChannel.USER).post(new UserStateChangeEvent(loginTime));
                loginTime = -1;
            }
        }
    }

    @Override
    public long showDialog(Activity activity, String loginGuideString) {
        final LoginDialog tologin = new LoginDialog(activity);
        tologin.setHintText(loginGuideString);
        tologin.show();
        // The returned time also serves as the request id of the UserStateChangeEvent that a later
        // login or logout posts.
        loginTime = System.currentTimeMillis();
        return loginTime;
    }

    @Override
    public void logout() {
        // An anonymous session skips all of this, so logout posts no event in that state.
        if (!anonymous) {
            // 清除缓存里面的数据
            this.cache.putString("com.iflytek.news.KEY_USER_ID", null);
            this.cache.putString("com.iflytek.news.KEY_USER_NICKNAME", null);
            this.cache.putString("com.iflytek.news.KEY_USER_PIC", null);
            if (NewsLog.isEnabled()) {
                NewsLog.debug("UserSessionManagerImpl", "user cache cleared, user is anonymous.");
            }
            anonymous = true;
            this.user = null;

            // 发布退出 event
            EventBuses.getBus(BusChannel.USER).post(new UserStateChangeEvent(loginTime));
            loginTime = -1;

            if (NewsLog.isEnabled()) {
                NewsLog.debug("UserSessionManagerImpl", "logout done, user is anonymous.");
            }
        }
    }


    @Override
    public UserInfo2 getUser() {
        return this.user;
    }

    @Override
    public void saveUser(String userId, String nickName, String userPic) {
        this.cache.putString("com.iflytek.news.KEY_USER_ID", userId);
        this.cache.putString("com.iflytek.news.KEY_USER_NICKNAME", nickName);
        this.cache.putString("com.iflytek.news.KEY_USER_PIC", userPic);
        login();
    }
}
