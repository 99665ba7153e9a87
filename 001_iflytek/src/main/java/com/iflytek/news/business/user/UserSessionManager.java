package com.iflytek.news.business.user;

import android.app.Activity;

import com.iflytek.news.business.user.model.UserInfo2;

/**
 * 用户登录会话管理器接口。
 *
 */
public interface UserSessionManager {
    /**
     * 检查当前用户是否匿名用户。
     *
     * @return 是否匿名用户
     */
    boolean isAnonymous();

    /**
     * 弹出提示去登录的对话框
     *
     * @param activity         弹出对话框的activity
     * @param loginGuideString 提示语
     * @return requestId 对应响应事件的requestId
     */
    long showDialog(Activity activity, String loginGuideString);

    /**
     * 匿名状态下重新读取本地缓存的用户信息；读到用户则切换为登录状态。
     */
    void login();

    /**
     * 退出登录。
     */
    void logout();

    /**
     * 获得当前用户信息
     *
     * @return 当前用户信息，匿名用户时为null
     */
    UserInfo2 getUser();

    /**
     * 保存用户信息
     *
     * @param userId   用户id
     * @param nickName 用户昵称
     * @param userPic  用户头像url
     */
    void saveUser(String userId, String nickName, String userPic);
}
