package com.iflytek.news.thirdpartylogin.qqapi;

import com.iflytek.news.NewsApp;
import com.tencent.tauth.Tencent;

/**
 * QQ登陆管理: holds the QQ SDK entry point the share adapter uses.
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
}
