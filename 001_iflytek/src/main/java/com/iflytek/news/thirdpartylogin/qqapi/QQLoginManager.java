package com.iflytek.news.thirdpartylogin.qqapi;

import android.app.Activity;

import com.iflytek.news.NewsApp;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.business.request.http.ResultCallbackAdapter;
import com.iflytek.news.business.user.UserSessions;
import com.iflytek.news.business.user.model.UserInfo2;
import com.iflytek.news.thirdpartylogin.LoginRequest;
import com.iflytek.common.util.net.ResultInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * QQ登陆管理: holds the QQ SDK entry point the share adapter uses, and signs in through QQ.
 */
public final class QQLoginManager {

  private static final QQLoginManager instance = new QQLoginManager();

  private Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", NewsApp.getAppContext());

  public static QQLoginManager getInstance() {
    return instance;
  }

  public Tencent getTencent() {
    return tencent;
  }

  /**
   * QQ authorizes; its openid, nickname and picture are then registered with the news server
   * ("qq" + openid, as WeChat and Weibo use "wx"/"wb"), which signs the user in.
   */
  public static void startLogin(final Activity activity) {
    instance.tencent.login(activity, "all", new IUiListener() {
      @Override
      public void onComplete(Object result) {
        JSONObject json = (JSONObject) result;
        String openId = json.optString("openid");
        new LoginRequest(new ResultCallbackAdapter() {
          @Override
          public void onSuccess(Object reply) {
            UserInfo2 data = UserInfo2.parse((ResultInfo) reply);
            if (data != null) {
              UserSessions.getInstance().saveUser(data.getUserId(), data.getNickName(), data.getUserPic());
            } else {
              ToastUtil.showToast(activity, "登录失败", false);
            }
          }

          @Override
          public void onError(int errorCode) {
            ToastUtil.showToast(activity, "登录失败", false);
          }
        }).login("qq" + openId, null, json.optString("nickname"), json.optString("figureurl_qq_2"), "5");
      }

      @Override
      public void onError(UiError error) {
        ToastUtil.showToast(activity, "登录失败", false);
      }

      @Override
      public void onCancel() {
      }
    });
  }
}
