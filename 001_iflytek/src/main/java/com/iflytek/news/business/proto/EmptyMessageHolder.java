/*
 * Class with no state or behaviour beyond a public no-argument constructor.
 */
package com.iflytek.news.business.proto;

public final class EmptyMessageHolder {
  public EmptyMessageHolder() {
    super();
  }
}
