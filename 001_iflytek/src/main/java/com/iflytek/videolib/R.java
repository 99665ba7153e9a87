package com.iflytek.videolib;

public final class R {
  public static final class color {
    public static final int gray_51=0x7f08001e;
    public static final int gray_c8=0x7f080034;
    public static final int white=0x7f080078;
  }
  public static final class string {
    public static final int app_name=0x7f0a0002;
  }
}
