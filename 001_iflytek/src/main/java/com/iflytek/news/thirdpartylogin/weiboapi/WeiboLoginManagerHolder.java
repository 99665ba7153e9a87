/*
 * The JVM creates the single manager once, on first use of this holder.
 */
package com.iflytek.news.thirdpartylogin.weiboapi;

final class WeiboLoginManagerHolder {
  static WeiboLoginManager instance = new WeiboLoginManager();
}
