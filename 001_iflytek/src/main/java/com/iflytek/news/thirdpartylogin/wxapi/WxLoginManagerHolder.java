/*
 * The JVM builds the one WxLoginManager, which registers its app id, on first use of this holder.
 */
package com.iflytek.news.thirdpartylogin.wxapi;

final class WxLoginManagerHolder {
  static WxLoginManager instance = new WxLoginManager();
}
